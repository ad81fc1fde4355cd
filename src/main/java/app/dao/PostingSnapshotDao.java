package app.dao;

/**
 * Base of the draft DAO; it declares nothing of its own.
 */
public abstract class PostingSnapshotDao extends DaoBase {
}
