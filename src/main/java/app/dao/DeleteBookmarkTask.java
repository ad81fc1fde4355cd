/*
 * Deletes one bookmark by id through the shared deleteStatement of a BookmarkDaoImpl.
 */
package app.dao;

import java.util.concurrent.Callable;

public class DeleteBookmarkTask implements Callable {
    public final BookmarkDaoImpl ldao;
    public final int lid;

    public DeleteBookmarkTask(BookmarkDaoImpl bookmarkDaoImpl, int id) {
        this.ldao = bookmarkDaoImpl;
        this.lid = id;
    }

    @Override
    public Object call() {
        h0.v.a.f.f stmt = this.ldao.deleteStatement.a();
        stmt.t.bindLong(1, (long) this.lid);
        // Binding happens before database.c(). l() is reached only if stmt.a() returns normally,
        // while g() and deleteStatement.c(stmt) run in every case.
        this.ldao.database.c();
        try {
            stmt.a();
            this.ldao.database.l();
            return null;
        } finally {
            this.ldao.database.g();
            this.ldao.deleteStatement.c(stmt);
        }
    }
}
