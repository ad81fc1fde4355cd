package app.dao;

/**
 * The memo DAO as the article rows create it; it is a QuaviVioDao2, so the screens that cast the
 * shared DAO to QuaviVioDao2 accept it.
 */
public final class QuaviVioDao_Impl extends QuaviVioDao2 {
    /**
     * This only passes the database up; QuaviVioDao2 does the work.
     */
    public QuaviVioDao_Impl(final h0.t.i database) {
        super(database);
    }
}
