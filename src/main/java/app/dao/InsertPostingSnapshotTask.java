/*
 * Passes one PostingSnapshot to the DAO's insertion adapter, which does an insert or replace into
 * postingSnapshots, inside the c/l/g bracket, and returns null.
 */
package app.dao;

import java.util.concurrent.Callable;

import live.arca.android.model.database.PostingSnapshot;

public class InsertPostingSnapshotTask implements Callable {
    public final PostingSnapshotDaoImpl ldao;
    public final PostingSnapshot lsnapshot;

    public InsertPostingSnapshotTask(PostingSnapshotDaoImpl pdao, PostingSnapshot lsnapshot) {
        this.ldao = pdao;
        this.lsnapshot = lsnapshot;
    }

    @Override
    public Object call() {
        this.ldao.database.c();
        try {
            this.ldao.insertionAdapter.e(this.lsnapshot);
            this.ldao.database.l();
            return null;
        } finally {
            // g() runs in finally, so it follows both a normal return and an exception from e.
            this.ldao.database.g();
        }
    }
}
