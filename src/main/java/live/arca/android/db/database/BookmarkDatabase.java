/*
 * Abstract subclass of i that holds one public static, non-final BookmarkDatabase slot.
 */
package live.arca.android.db.database;

import h0.t.i;

public abstract class BookmarkDatabase extends i {
    public static BookmarkDatabase instance;

}
