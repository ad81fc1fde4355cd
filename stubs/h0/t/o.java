// Stands for androidx.room.SharedSQLiteStatement (Room 2.2): b = createQuery, a = acquire (a
// statement compiled for this database), c = release.
package h0.t;

public abstract class o {
    private final i database;

    public o(i database) {
        this.database = database;
    }

    /** createQuery */
    public abstract String b();

    /** acquire */
    public h0.v.a.f.f a() {
        return database.compileStatement(b());
    }

    /** release */
    public void c(h0.v.a.f.f statement) {
        // Room keeps its cached statement for reuse; this stub closes it.
        statement.t.close();
    }
}
