// Stands for androidx.room.RoomDatabase (Room 2.2), the base of the eleven databases, with its
// nested Builder (a) and Callback (b). It runs on a real android.database.sqlite.SQLiteDatabase.
// Inside this class the simple name a is the Builder, so DatabaseConfiguration is written h0.t.a.
package h0.t;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class i {
    /** mDatabase: the open database, stored by the generated onOpen hook. */
    public volatile h0.v.a.b a_5;
    /** mCallbacks: the builder registers none, so it stays null. */
    public List<b> h;

    private h0.v.a.c_2 openHelper;
    private g invalidationTracker;
    /** Set when a statement writes inside a transaction; observers hear of it when the transaction ends. */
    private final AtomicBoolean written = new AtomicBoolean();

    /** createOpenHelper */
    public abstract h0.v.a.c_2 f(h0.t.a configuration);

    /** createInvalidationTracker */
    public abstract g e();

    /** init: called once by the builder. */
    void init(h0.t.a configuration) {
        openHelper = f(configuration);
        invalidationTracker = e();
    }

    public g getInvalidationTracker() {
        return invalidationTracker;
    }

    /**
     * internalInitInvalidationTracker: the tracker needs no setup in SQL, because the statements
     * of this layer report their writes themselves.
     */
    public void i(h0.v.a.b db) {
    }

    /** assertNotSuspendingTransaction: there are no coroutine transactions here, so it always holds. */
    public void b() {
    }

    /** beginTransaction */
    public void c() {
        sqlite().beginTransaction();
    }

    /** setTransactionSuccessful */
    public void l() {
        sqlite().setTransactionSuccessful();
    }

    /** endTransaction: when the outermost transaction ends after a write, the observers re-query. */
    public void g() {
        SQLiteDatabase db = sqlite();
        db.endTransaction();
        if (!db.inTransaction() && written.getAndSet(false)) {
            invalidationTracker.notifyObservers();
        }
    }

    /** Called by every executed statement. */
    public void onWrite() {
        if (sqlite().inTransaction()) {
            written.set(true);
        } else {
            // Observers run at once on the writing thread; Room refreshes later on its query
            // executor.
            invalidationTracker.notifyObservers();
        }
    }

    /** query(SupportSQLiteQuery, CancellationSignal): binds the query's arguments with their types. */
    public Cursor query(final k query, CancellationSignal signal) {
        // No main-thread check, unlike Room, which throws IllegalStateException unless main-thread
        // queries were allowed.
        return sqlite().rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                    SQLiteQuery program) {
                query.bindTo(program);
                return new SQLiteCursor(driver, editTable, program);
            }
        }, query.getSql(), null, null, signal);
    }

    /** compileStatement */
    public h0.v.a.f.f compileStatement(String sql) {
        return new h0.v.a.f.f(sqlite().compileStatement(sql), this);
    }

    private SQLiteDatabase sqlite() {
        return ((h0.v.a.f.a) openHelper.getWritableDatabase()).t;
    }

    /** RoomDatabase.Builder: a = addMigrations, c = fallbackToDestructiveMigration, b = build. */
    public static class a<T extends i> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        private final List<h0.t.q.a> migrations = new ArrayList<>();
        private boolean requireMigration = true;

        public a(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** addMigrations */
        public a<T> a(h0.t.q.a... migrations) {
            this.migrations.addAll(Arrays.asList(migrations));
            return this;
        }

        /** fallbackToDestructiveMigration: a version step without a migration recreates the tables. */
        public a<T> c() {
            requireMigration = false;
            return this;
        }

        /** build: the generated XDatabase_Impl next to the database class, set up but not yet opened. */
        @SuppressWarnings("unchecked")
        public T b() {
            T database;
            try {
                database = (T) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot find implementation for " + klass.getCanonicalName()
                        + ". " + klass.getSimpleName() + "_Impl does not exist", e);
            }
            // A null context is not rejected; Room's build throws IllegalArgumentException.
            database.init(new h0.t.a(context, name, new h0.v.a.f.c(), migrations, requireMigration));
            return database;
        }
    }

    /** RoomDatabase.Callback */
    public abstract static class b {
    }
}
