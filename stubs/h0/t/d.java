// Stands for androidx.room.EntityInsertionAdapter (Room 2.2): d = bind, e = insert.
package h0.t;

public abstract class d<T> extends o {
    public d(i database) {
        super(database);
    }

    /** bind */
    public abstract void d(h0.v.a.f.f statement, T entity);

    /** insert */
    public void e(T entity) {
        h0.v.a.f.f statement = a();
        try {
            d(statement, entity);
            statement.executeInsert();
        } finally {
            c(statement);
        }
    }
}
