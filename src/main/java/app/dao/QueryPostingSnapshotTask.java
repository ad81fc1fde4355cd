/*
 * Loads at most one PostingSnapshot from the query in lpstmt, rebuilding its Category from the
 * stored text with the DAO's categoryParser. Returns null when the query yields no row.
 */
package app.dao;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.concurrent.Callable;

import live.arca.android.model.api.Category;
import live.arca.android.model.database.PostingSnapshot;

public class QueryPostingSnapshotTask implements Callable {
    public final PostingSnapshotDaoImpl ldao;
    public final h0.t.k lpstmt;

    public QueryPostingSnapshotTask(PostingSnapshotDaoImpl pdao, h0.t.k pstmt) {
        this.ldao = pdao;
        this.lpstmt = pstmt;
    }

    @Override
    public Object call() {
        String _tmpToken;
        String _tmpSlug;
        PostingSnapshot _result;
        Cursor _cursor = h0.t.r.b.b(this.ldao.database, this.lpstmt, false, null);
        try {
            int _cursorIndexOfSlug = MediaSessionCompat.C(_cursor, "slug");
            int _cursorIndexOfTitle = MediaSessionCompat.C(_cursor, "title");
            int _cursorIndexOfCategory = MediaSessionCompat.C(_cursor, "category");
            int _cursorIndexOfData = MediaSessionCompat.C(_cursor, "data");
            int _cursorIndexOfToken = MediaSessionCompat.C(_cursor, "token");
            // Only the first row is read; any further rows the query returns are ignored.
            if (_cursor.moveToFirst()) {
                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                String _tmp = _cursor.getString(_cursorIndexOfCategory);
                // If the stored text cannot be parsed, or lacks id or displayName, parseCategory
                // gives null, and the snapshot is built with a null category instead of failing.
                Category _tmpCategory2 = this.ldao.categoryParser.parseCategory(_tmp);
                String _tmpData = _cursor.getString(_cursorIndexOfData);
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
                _result = new PostingSnapshot(_tmpSlug, _tmpTitle, _tmpCategory2, _tmpData, _tmpToken);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed in finally on both the found and the not-found paths.
            _cursor.close();
        }
    }

    /**
     * lpstmt.h() runs only when this task is finalized.
     */
    @Override
    public void finalize() {
        this.lpstmt.h();
    }
}
