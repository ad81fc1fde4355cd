package app.article;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.dao.LogDao;
import app.dao.LogDaoImpl;
import app.dao.LogInsertCall;

import live.arca.android.db.database.LogDatabase;
import live.arca.android.db.database.LogDatabase_Impl;
import live.arca.android.global.App;
import live.arca.android.model.debug.Log;

/**
 * The app's debug log: one line per call, under the app's tag, also kept with its time in the
 * logs table that the log screen lists.
 */
public final class LoggerKt {
    public static final String TAG = "Arca";

    private LoggerKt() {
    }

    // A null message is written as "null".
    public static final void log(String message) {
        // Logcat gets the line even when no app context exists; only the stored copy needs one.
        android.util.Log.d(TAG, String.valueOf(message));
        Context context = App.getAppContext();
        // Without an app context the line reaches logcat only and is not stored.
        if (context != null) {
            Log log = new Log(String.valueOf(message), TimestampFormat.instance.now());
            // Stored off the calling thread; a failed write is dropped rather than logged again.
            j0.a.b.a(new LogInsertCall(logDao(context), log)).subscribeOn(j0.a.z.a.c).onErrorComplete().subscribe();
        }
    }

    /** The shared log database's DAO, built on first use. */
    public static final LogDaoImpl logDao(Context context) {
        // The outer test skips the lock once the database is built. The inner test stops two
        // threads that both saw null from building two databases.
        if (LogDatabase.instance == null) {
            synchronized (LogDatabase.class) {
                if (LogDatabase.instance == null) {
                    h0.t.i.a builder = MediaSessionCompat.v(context, LogDatabase.class, "logs.db");
                    builder.c();
                    LogDatabase.instance = (LogDatabase) builder.b();
                }
            }
        }
        LogDatabase_Impl database = (LogDatabase_Impl) LogDatabase.instance;
        // Locking the database object means the DAO is created at most once and every caller
        // shares it.
        synchronized (database) {
            if (database.logDao == null) {
                database.logDao = new LogDaoImpl(database);
            }
            return (LogDaoImpl) database.logDao;
        }
    }
}
