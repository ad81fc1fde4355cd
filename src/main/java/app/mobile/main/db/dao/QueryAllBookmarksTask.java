package app.mobile.main.db.dao;

import app.dao.BookmarkDaoImpl;
import app.dao.QueryBookmarksTask;

/**
 * Maps every row of the all-bookmarks query to a Bookmark.
 */
public class QueryAllBookmarksTask extends QueryBookmarksTask {
    /**
     * The mapping is QueryBookmarksTask's; this type only names the all-bookmarks query.
     */
    public QueryAllBookmarksTask(BookmarkDaoImpl dao, h0.t.k query) {
        super(dao, query);
    }
}
