// Stands for androidx.room.EntityDeletionOrUpdateAdapter (Room 2.2): d = bind, e = handle (runs the
// DELETE or UPDATE for one entity and returns the number of rows changed).
package h0.t;

public abstract class c_2<T> extends o {
    public c_2(i database) {
        super(database);
    }

    /** bind */
    public abstract void d(h0.v.a.f.f statement, T entity);

    /** handle */
    public int e(T entity) {
        h0.v.a.f.f statement = a();
        try {
            d(statement, entity);
            return statement.a();
        } finally {
            c(statement);
        }
    }
}
