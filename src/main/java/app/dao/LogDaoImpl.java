package app.dao;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the statement that empties the logs table.
 */
public final class LogDaoImpl extends LogDao  {
    public final h0.t.i database;

    public final h0.t.o clearStatement;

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
    }
}
