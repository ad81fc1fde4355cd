package app.mobile.main.ui.bookmarks.adapter;

import app.bookmarks.adapter.StatusComparator;

/**
 * The equality a bookmark row's observed query passes through: a row is rebound only when its
 * status changed.
 */
public final class BookmarkRowMapper {
    /**
     * This is the same object as StatusComparator.INSTANCE, not a copy.
     */
    public static final StatusComparator INSTANCE = StatusComparator.INSTANCE;

    private BookmarkRowMapper() {
    }
}
