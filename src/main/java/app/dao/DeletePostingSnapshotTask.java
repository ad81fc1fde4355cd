/*
 * Removes the posting snapshot with a given slug through the deleteStatement of
 * PostingSnapshotDaoImpl, inside the same c/l/g bracket that the other tasks use.
 */
package app.dao;

import java.util.concurrent.Callable;

public class DeletePostingSnapshotTask implements Callable {
    public final PostingSnapshotDaoImpl ldao;
    public final String lslug;

    public DeletePostingSnapshotTask(PostingSnapshotDaoImpl pdao, String slug) {
        this.ldao = pdao;
        this.lslug = slug;
    }

    @Override
    public Object call() {
        h0.v.a.f.f stmt = this.ldao.deleteStatement.a();
        String str = this.lslug;
        // A null slug binds NULL, and because SQL never treats slug = NULL as true, no row is
        // deleted.
        if (str == null) {
            stmt.t.bindNull(1);
        } else {
            stmt.t.bindString(1, str);
        }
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
