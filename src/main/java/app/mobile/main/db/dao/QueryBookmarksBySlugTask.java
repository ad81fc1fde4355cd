package app.mobile.main.db.dao;

import app.dao.BookmarkDaoImpl;
import app.dao.QueryBookmarksTask;

/**
 * Maps every row of the bookmarks-of-one-channel query to a Bookmark.
 */
public class QueryBookmarksBySlugTask extends QueryBookmarksTask {
    /**
     * The mapping is QueryBookmarksTask's; this type only names the one-channel query.
     */
    public QueryBookmarksBySlugTask(BookmarkDaoImpl dao, h0.t.k query) {
        super(dao, query);
    }
}
