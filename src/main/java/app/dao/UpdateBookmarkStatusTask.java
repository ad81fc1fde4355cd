/*
 * Sets one bookmark's status by id through the updateStatusStatement of BookmarkDaoImpl, inside
 * the c/l/g bracket.
 */
package app.dao;

import java.util.concurrent.Callable;

public class UpdateBookmarkStatusTask implements Callable {
    public final BookmarkDaoImpl ldao;
    public final int lstatus;
    public final int lbookmarkId;

    public UpdateBookmarkStatusTask(BookmarkDaoImpl pdao, int status, int bookmarkId) {
        this.ldao = pdao;
        this.lstatus = status;
        this.lbookmarkId = bookmarkId;
    }

    @Override
    public Object call() {
        h0.v.a.f.f stmt = this.ldao.updateStatusStatement.a();
        // The constructor takes status before bookmarkId, and they bind to parameters 1 and 2 in
        // that order; swapping them would update the wrong row.
        stmt.t.bindLong(1, (long) this.lstatus);
        stmt.t.bindLong(2, (long) this.lbookmarkId);
        this.ldao.database.c();
        try {
            stmt.a();
            this.ldao.database.l();
            return null;
        } finally {
            this.ldao.database.g();
            this.ldao.updateStatusStatement.c(stmt);
        }
    }
}
