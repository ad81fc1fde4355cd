/*
 * Backs bookmark storage with fixed SQL over the bookmarks table: an insert-or-replace adapter, a
 * delete by id, a status update by id, and a read filtered by status. The constructor builds the
 * three statement objects once. DeleteBookmarkTask and UpdateBookmarkStatusTask reach into
 * database, deleteStatement and updateStatusStatement directly, so those fields are shared state.
 * findByStatuses prepares its parameters right away but reads rows only when the returned Callable
 * runs.
 */
package app.dao;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import live.arca.android.model.database.Bookmark;

public final class BookmarkDaoImpl extends BookmarkDao {

    /**
     * Passed to every statement object built below, and read directly by the task classes in this
     * package.
     */
    public final h0.t.i database;

    /**
     * Takes one parameter, the bookmark id, which DeleteBookmarkTask binds as a long before
     * executing.
     */
    public final h0.t.o deleteStatement;

    /**
     * Parameter 1 is the new status and parameter 2 is the bookmark id, the order in which
     * UpdateBookmarkStatusTask binds them.
     */
    public final h0.t.o updateStatusStatement;

    /** Saves an article as a device bookmark (the article screen's star while signed out). */
    public final h0.t.d<Bookmark> insertAdapter;

    public BookmarkDaoImpl(final h0.t.i database) {
        this.database = database;
        this.deleteStatement =
                new h0.t.o(database) {

                    @Override
                    public String b() {
                        return "DELETE FROM bookmarks WHERE id = ?";
                    }
                };
        this.insertAdapter =
                new h0.t.d<Bookmark>(database) {

                    @Override
                    public String b() {
                        // With INSERT OR REPLACE, a row whose key clashes with an existing one
                        // overwrites it and the insert does not fail. The order of the column list
                        // fixes the parameter numbers that d binds.
                        return "INSERT OR REPLACE INTO `bookmarks` (`isBlocked`,`status`,`id`,`title`,`category`,`thumbnailUrl`,`markValue`,`nickname`,`publicId`,`ip`,`roleValue`,`createdAt`,`slug`,`bookmarkedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    }

                    @Override
                    public void d(h0.v.a.f.f stmt, Bookmark value) {
                        // isBlocked is stored as 1 or 0, and readers turn any nonzero value back
                        // into true.
                        stmt.t.bindLong(1, value.isBlocked ? 1 : 0);
                        stmt.t.bindLong(2, value.status);
                        stmt.t.bindLong(3, value.id);
                        // The array order must follow columns 4 to 13 in the SQL: element i goes
                        // to parameter 4 + i, so title (i = 0) binds to 4 and slug (i = 9) binds
                        // to 13.
                        Object[] texts = {value.title, value.category, value.thumbnailUrl, value.markValue, value.nickname,
                                value.publicId, value.ip, value.roleValue, value.createdAt, value.slug};
                        for (int i = 0; i < texts.length; i++) {
                            if (texts[i] == null) {
                                stmt.t.bindNull(4 + i);
                            } else if (texts[i] instanceof Long) {
                                stmt.t.bindLong(4 + i, (Long) texts[i]);
                            } else {
                                stmt.t.bindString(4 + i, (String) texts[i]);
                            }
                        }
                        // bookmarkedAt takes the final parameter and is the column that
                        // findByStatuses sorts on.
                        stmt.t.bindLong(14, value.bookmarkedAt);
                    }
                };
        this.updateStatusStatement =
                new h0.t.o(database) {

                    @Override
                    public String b() {
                        return "UPDATE bookmarks SET status = ? WHERE id = ?";
                    }
                };
    }

    @Override
    public j0.a.h<List<Bookmark>> findByStatuses(final List<Integer> statuses) {
        // The SQL is assembled on each call because the length of the IN list depends on how many
        // statuses are given.
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SELECT ");
        stringBuilder.append("*");
        stringBuilder.append(" FROM bookmarks WHERE status in (");
        final int inputSize = statuses.size();
        // Whatever h0.t.r.c_2.a appends between the parentheses must carry exactly inputSize
        // parameters, because the loop below binds that many.
        h0.t.r.c_2.a(stringBuilder, inputSize);
        stringBuilder.append(") ORDER BY bookmarkedAt DESC");
        final String _sql = stringBuilder.toString();
        // For statuses [0, 2] this is 2, and the loop binds positions 1 and 2; an empty list gives
        // 0 arguments.
        final int _argCount = 0 + inputSize;
        final h0.t.k statement = h0.t.k.d(_sql, _argCount);
        int _argIndex = 1;

        // Positions follow list order: a null entry goes through statement.f, and any other entry
        // goes through statement.e with its int value.
        for (final Integer item : statuses) {
            if (item == null) {
                statement.f(_argIndex);
            } else {
                statement.e(_argIndex, item.intValue());
            }

            _argIndex++;
        }

        // Everything below runs only when call() is invoked, not when findByStatuses returns.
        return j0.a.h.b(
                new Callable<List<Bookmark>>() {

                    @Override
                    public List<Bookmark> call() {
                        final Cursor _cursor =
                                h0.t.r.b.b(
                                        database,
                                        statement,
                                        false,
                                        null
                                );
                        try {
                            // Each column name is resolved once per call, and the results are then
                            // used as indices for every row's getters.
                            final int _cursorIndexOfIsBlocked =
                                    MediaSessionCompat.C(_cursor, "isBlocked");
                            final int _cursorIndexOfStatus =
                                    MediaSessionCompat.C(_cursor, "status");
                            final int _cursorIndexOfId =
                                    MediaSessionCompat.C(_cursor, "id");
                            final int _cursorIndexOfTitle =
                                    MediaSessionCompat.C(_cursor, "title");
                            final int _cursorIndexOfCategory =
                                    MediaSessionCompat.C(_cursor, "category");
                            final int _cursorIndexOfThumbnailUrl =
                                    MediaSessionCompat.C(_cursor, "thumbnailUrl");
                            final int _cursorIndexOfMarkValue =
                                    MediaSessionCompat.C(_cursor, "markValue");
                            final int _cursorIndexOfNickname =
                                    MediaSessionCompat.C(_cursor, "nickname");
                            final int _cursorIndexOfPublicId =
                                    MediaSessionCompat.C(_cursor, "publicId");
                            final int _cursorIndexOfIp =
                                    MediaSessionCompat.C(_cursor, "ip");
                            final int _cursorIndexOfRoleValue =
                                    MediaSessionCompat.C(_cursor, "roleValue");
                            final int _cursorIndexOfCreatedAt =
                                    MediaSessionCompat.C(_cursor, "createdAt");
                            final int _cursorIndexOfSlug =
                                    MediaSessionCompat.C(_cursor, "slug");
                            final int _cursorIndexOfBookmarkedAt =
                                    MediaSessionCompat.C(_cursor, "bookmarkedAt");
                            // The list is sized from getCount, so it need not grow while rows are
                            // added.
                            final List<Bookmark> _result =
                                    new ArrayList<Bookmark>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final Bookmark _item;
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final String _tmpTitle;
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                final String _tmpCategory;
                                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                                final String _tmpThumbnailUrl;
                                _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                                final String _tmpMarkValue;
                                _tmpMarkValue = _cursor.getString(_cursorIndexOfMarkValue);
                                final String _tmpNickname;
                                _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                                final Long _tmpPublicId;
                                // isNull keeps a NULL publicId as a null Long.
                                if (_cursor.isNull(_cursorIndexOfPublicId)) {
                                    _tmpPublicId = null;
                                } else {
                                    _tmpPublicId = _cursor.getLong(_cursorIndexOfPublicId);
                                }
                                final String _tmpIp;
                                _tmpIp = _cursor.getString(_cursorIndexOfIp);
                                final String _tmpRoleValue;
                                _tmpRoleValue = _cursor.getString(_cursorIndexOfRoleValue);
                                final String _tmpCreatedAt;
                                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                                final String _tmpSlug;
                                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                                final long _tmpBookmarkedAt;
                                _tmpBookmarkedAt = _cursor.getLong(_cursorIndexOfBookmarkedAt);
                                // The constructor takes twelve values. isBlocked and status are
                                // not among them, so they are set on the object afterwards.
                                _item = new Bookmark(_tmpId, _tmpTitle, _tmpCategory, _tmpThumbnailUrl, _tmpMarkValue, _tmpNickname, _tmpPublicId, _tmpIp, _tmpRoleValue, _tmpCreatedAt, _tmpSlug, _tmpBookmarkedAt);
                                final boolean _tmpIsBlocked;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfIsBlocked);
                                // Any nonzero stored value, for example 1 or 2, reads as true;
                                // only 0 reads as false.
                                _tmpIsBlocked = _tmp == 0 ? false : true;
                                _item.setBlocked(_tmpIsBlocked);
                                final int _tmpStatus;
                                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                                _item.setStatus(_tmpStatus);
                                _result.add(_item);
                            }
                            // Rows come back with the largest bookmarkedAt first, for example 300
                            // before 100, as the ORDER BY ... DESC asks.
                            return _result;
                        } finally {
                            // The finally block closes the cursor even if building a Bookmark
                            // throws.
                            _cursor.close();
                        }
                    }

                    // statement.h() runs only when the garbage collector finalizes this callable,
                    // not after each call, so repeated calls use the same bound statement.
                    @Override
                    public void finalize() {
                        statement.h();
                    }
                }
        );
    }
}
