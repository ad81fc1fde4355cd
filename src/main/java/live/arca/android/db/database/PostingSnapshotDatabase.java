/*
 * Abstract base over i; its static instance field holds one shared object.
 */
package live.arca.android.db.database;

import h0.t.i;

public abstract class PostingSnapshotDatabase extends i {
    public static PostingSnapshotDatabase instance;
}
