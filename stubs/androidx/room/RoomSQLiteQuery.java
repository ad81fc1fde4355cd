// Stands for androidx.room.RoomSQLiteQuery (Room 2.2) under its real name: the same query as h0.t.k.
package androidx.room;

public final class RoomSQLiteQuery extends h0.t.k {
    private RoomSQLiteQuery(String query, int argCount) {
        super(query, argCount);
    }

    public static RoomSQLiteQuery acquire(String query, int argCount) {
        // Always a new query; Room reuses pooled ones.
        return new RoomSQLiteQuery(query, argCount);
    }

    public void bindLong(int index, long value) {
        e(index, value);
    }

    public void bindNull(int index) {
        f(index);
    }

    public void bindString(int index, String value) {
        g(index, value);
    }
}
