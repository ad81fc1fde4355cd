/*
 * Turns the result of an already-built query into a list of Bookmark objects, one per row. It
 * shares its column mapping with QueryBookmarksAltTask, QueryBookmarksOtherTask and
 * BookmarkDaoImpl.findByStatuses. Which rows appear, and in what order, is decided by the lquery
 * handed to the constructor.
 */
package app.dao;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import live.arca.android.model.database.Bookmark;

public class QueryBookmarksTask implements Callable {
    public final BookmarkDaoImpl ldao;
    public final h0.t.k lquery;

    public QueryBookmarksTask(BookmarkDaoImpl pdao, h0.t.k query) {
        this.ldao = pdao;
        this.lquery = query;
    }

    @Override
    public Object call() {
        boolean z;
        // The query executes at the start of each call(), not at construction.
        Cursor _cursor = h0.t.r.b.b(this.ldao.database, this.lquery, false, null);
        try {
            int _cursorIndexOfIsBlocked = MediaSessionCompat.C(_cursor, "isBlocked");
            int _cursorIndexOfStatus = MediaSessionCompat.C(_cursor, "status");
            int _cursorIndexOfId = MediaSessionCompat.C(_cursor, "id");
            int _cursorIndexOfTitle = MediaSessionCompat.C(_cursor, "title");
            int _cursorIndexOfCategory = MediaSessionCompat.C(_cursor, "category");
            int _cursorIndexOfThumbnailUrl = MediaSessionCompat.C(_cursor, "thumbnailUrl");
            int _cursorIndexOfMarkValue = MediaSessionCompat.C(_cursor, "markValue");
            int _cursorIndexOfNickname = MediaSessionCompat.C(_cursor, "nickname");
            int _cursorIndexOfPublicId = MediaSessionCompat.C(_cursor, "publicId");
            int _cursorIndexOfIp = MediaSessionCompat.C(_cursor, "ip");
            int _cursorIndexOfRoleValue = MediaSessionCompat.C(_cursor, "roleValue");
            int _cursorIndexOfCreatedAt = MediaSessionCompat.C(_cursor, "createdAt");
            int _cursorIndexOfSlug = MediaSessionCompat.C(_cursor, "slug");
            int _cursorIndexOfBookmarkedAt = MediaSessionCompat.C(_cursor, "bookmarkedAt");
            // The list is pre-sized with getCount; an empty result returns an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // publicId is checked with isNull so that NULL maps to a null Long. isBlocked and
                // status follow through setters because the constructor takes neither.
                Bookmark item = new Bookmark(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTitle), _cursor.getString(_cursorIndexOfCategory), _cursor.getString(_cursorIndexOfThumbnailUrl), _cursor.getString(_cursorIndexOfMarkValue), _cursor.getString(_cursorIndexOfNickname), !_cursor.isNull(_cursorIndexOfPublicId) ? Long.valueOf(_cursor.getLong(_cursorIndexOfPublicId)) : null, _cursor.getString(_cursorIndexOfIp), _cursor.getString(_cursorIndexOfRoleValue), _cursor.getString(_cursorIndexOfCreatedAt), _cursor.getString(_cursorIndexOfSlug), _cursor.getLong(_cursorIndexOfBookmarkedAt));
                // For example, a stored isBlocked of 0 sets false, while 1 or any other nonzero
                // value sets true.
                if (_cursor.getInt(_cursorIndexOfIsBlocked) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                item.setBlocked(z);
                item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                arrayList.add(item);
            }
            return arrayList;
        } finally {
            // The cursor is closed in finally so it does not outlive call(), even on an exception.
            _cursor.close();
        }
    }

    /**
     * lquery.h() is left to finalization by the garbage collector and does not run at the end of
     * call().
     */
    @Override
    public void finalize() {
        this.lquery.h();
    }
}
