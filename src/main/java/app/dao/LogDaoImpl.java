package app.dao;

import java.util.concurrent.atomic.AtomicBoolean;

import live.arca.android.model.debug.Log;

/**
 * Holds the statements that add a log row and empty the logs table.
 */
public final class LogDaoImpl extends LogDao  {
    public final h0.t.i database;

    public final h0.t.o clearStatement;

    public final h0.t.d<Log> insertAdapter;

    public LogDaoImpl(h0.t.i database) {
        this.database = database;
        // Created and discarded; nothing keeps a reference to it.
        new AtomicBoolean(false);
        // Deletes all log rows with no condition.
        this.clearStatement = new h0.t.o(database) {
            public String b() {
                return "DELETE FROM logs";
            }
        };
        // A privateKey of 0 binds NULL, so SQLite assigns the next key.
        this.insertAdapter = new h0.t.d<Log>(database) {
            public String b() {
                return "INSERT INTO `logs` (`privateKey`,`text`,`createdAt`) VALUES (nullif(?, 0),?,?)";
            }

            public void d(h0.v.a.f.f stmt, Log value) {
                stmt.t.bindLong(1, value.getPrivateKey());
                stmt.t.bindString(2, value.getText());
                stmt.t.bindLong(3, value.getCreatedAt());
            }
        };
    }
}
