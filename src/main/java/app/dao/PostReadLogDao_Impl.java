package app.dao;

/**
 * The read-log DAO the article rows create and share through PostReadLogDatabase_Impl.
 */
public final class PostReadLogDao_Impl extends PostReadLogDao {
    /**
     * This only passes the database up; all behaviour is PostReadLogDao's.
     */
    public PostReadLogDao_Impl(final h0.t.i database) {
        super(database);
    }
}
