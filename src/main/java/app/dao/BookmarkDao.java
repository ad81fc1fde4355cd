/*
 * Abstract contract for findByStatuses, which BookmarkDaoImpl implements over the bookmarks table.
 */
package app.dao;

import java.util.List;

import live.arca.android.model.database.Bookmark;

public abstract class BookmarkDao {

    public abstract j0.a.h<List<Bookmark>> findByStatuses(final List<Integer> statuses);
}
