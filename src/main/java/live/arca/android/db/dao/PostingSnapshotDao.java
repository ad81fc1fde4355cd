package live.arca.android.db.dao;

/**
 * The draft DAO as the write screen types it; app.dao.DaoBase and PostingSnapshotDaoImpl extend it.
 */
public abstract class PostingSnapshotDao {
}
