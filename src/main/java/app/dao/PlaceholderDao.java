/*
 * Reads and writes rows of the placeholders table, whose columns are slug, article and comment.
 * The constructor builds an insert-or-replace adapter that binds a Placeholder's three strings in
 * column order. observePlaceholder binds one slug argument and passes j0.a.h.b a Callable that
 * turns the first matching row into a Placeholder. The one database handle serves both the adapter
 * and the query.
 */
package app.dao;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.concurrent.Callable;

import live.arca.android.model.api.Placeholder;

@SuppressWarnings("unchecked")
public class PlaceholderDao implements PlaceholderDaoApi {
    /**
     * Handed to the insert adapter's constructor and read again each time the query Callable opens
     * a cursor.
     */
    public final h0.t.i database;
    public final h0.t.d<Placeholder> insertionAdapterOfPlaceholder;

    public PlaceholderDao(final h0.t.i database) {
        this.database = database;
        this.insertionAdapterOfPlaceholder = new h0.t.d<Placeholder>(database) {
            @Override
            public String b() {
                // With OR REPLACE, a row that clashes with a unique key of the table is replaced
                // instead of making the insert fail.
                return "INSERT OR REPLACE INTO `placeholders` (`slug`,`article`,`comment`) VALUES (?,?,?)";
            }

            @Override
            public void d(h0.v.a.f.f stmt, Placeholder value) {
                // Placeholders 1 to 3 follow the column list in the SQL. A null field is bound
                // with bindNull, so bindString is only ever given a non-null string.
                if (value.getSlug() == null) {
                    stmt.t.bindNull(1);
                } else {
                    stmt.t.bindString(1, value.getSlug());
                }
                if (value.getArticle() == null) {
                    stmt.t.bindNull(2);
                } else {
                    stmt.t.bindString(2, value.getArticle());
                }
                if (value.getComment() == null) {
                    stmt.t.bindNull(3);
                } else {
                    stmt.t.bindString(3, value.getComment());
                }
            }
        };
    }

    public j0.a.h<Placeholder> observePlaceholder(final String slug) {
        final String _sql = "SELECT * FROM placeholders WHERE slug = ?";
        final int _argCount = 1;
        final h0.t.k _statement = h0.t.k.d(_sql, _argCount);
        int _argIndex = 1;
        // Argument positions count from 1 to match the single ? in the SQL. A null slug goes to f
        // and any other value to g.
        if (slug == null) {
            _statement.f(_argIndex);
        } else {
            _statement.g(_argIndex, slug);
        }
        return j0.a.h.b(
                new Callable<Placeholder>() {
            @Override
            public Placeholder call() throws Exception {
                final Cursor _cursor = h0.t.r.b.b(database, _statement, false, null);
                // The finally block closes the cursor whether the mapping returns or throws.
                try {
                    final int _cursorIndexOfSlug = MediaSessionCompat
                            .C(_cursor, "slug");
                    final int _cursorIndexOfArticle = MediaSessionCompat
                            .C(_cursor, "article");
                    final int _cursorIndexOfComment = MediaSessionCompat
                            .C(_cursor, "comment");
                    final Placeholder _result;
                    // Only the first row is mapped and any later rows are ignored. A cursor with
                    // no rows makes the Callable return null instead of an empty Placeholder.
                    if(_cursor.moveToFirst()) {
                        _result = new Placeholder();
                        final String _tmpSlug;
                        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                        _result.setSlug(_tmpSlug);
                        final String _tmpArticle;
                        _tmpArticle = _cursor.getString(_cursorIndexOfArticle);
                        _result.setArticle(_tmpArticle);
                        final String _tmpComment;
                        _tmpComment = _cursor.getString(_cursorIndexOfComment);
                        _result.setComment(_tmpComment);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // h is called on the captured statement only when this Callable is finalized, so the
            // statement stays bound for as long as the Callable can still run.
            @Override
            public void finalize() {
                _statement.h();
            }
        });
    }
}
