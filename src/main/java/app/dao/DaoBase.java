/*
 * Abstract base that adds nothing to PostingSnapshotDao, its only supertype.
 */
package app.dao;

public abstract class DaoBase extends live.arca.android.db.dao.PostingSnapshotDao {
}
