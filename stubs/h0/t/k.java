// Stands for androidx.room.RoomSQLiteQuery (Room 2.2): a query with its typed arguments;
// d = acquire, e = bindLong, f = bindNull, g = bindString, h = release.
package h0.t;

import android.database.sqlite.SQLiteProgram;

public class k {
    private static final int NULL = 1;
    private static final int LONG = 2;
    private static final int STRING = 3;

    private final String query;
    private final int argCount;
    private final int[] bindingTypes;
    private final long[] longBindings;
    private final String[] stringBindings;

    protected k(String query, int argCount) {
        this.query = query;
        this.argCount = argCount;
        // Arguments are numbered from 1, as in SQLite.
        this.bindingTypes = new int[argCount + 1];
        this.longBindings = new long[argCount + 1];
        this.stringBindings = new String[argCount + 1];
    }

    /** acquire */
    public static k d(String query, int argCount) {
        // Room reuses a free pooled query big enough for argCount when one exists; this stub
        // always allocates a new one.
        return new k(query, argCount);
    }

    /** bindLong */
    public void e(int index, long value) {
        bindingTypes[index] = LONG;
        longBindings[index] = value;
    }

    /** bindNull */
    public void f(int index) {
        bindingTypes[index] = NULL;
    }

    /** bindString */
    public void g(int index, String value) {
        bindingTypes[index] = STRING;
        stringBindings[index] = value;
    }

    /** release: queries are not pooled here, so there is nothing to hand back. */
    public void h() {
    }

    public String getSql() {
        return query;
    }

    /** bindTo: puts the arguments on the compiled program; an argument never bound stays NULL. */
    public void bindTo(SQLiteProgram program) {
        for (int index = 1; index <= argCount; index++) {
            switch (bindingTypes[index]) {
                case LONG:
                    program.bindLong(index, longBindings[index]);
                    break;
                case STRING:
                    program.bindString(index, stringBindings[index]);
                    break;
                case NULL:
                    program.bindNull(index);
                    break;
                default:
                    break;
            }
        }
    }
}
