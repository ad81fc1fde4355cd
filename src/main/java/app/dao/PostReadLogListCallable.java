/*
 * Reads every row of a statement that the caller prepared and bound, and returns them as a list of
 * PostReadLog objects. Each call opens and closes its own cursor on the DAO's database. The
 * statement is kept across calls and passed to h only in finalize.
 */
package app.dao;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import live.arca.android.model.database.PostReadLog;

public class PostReadLogListCallable implements Callable<List<PostReadLog>>{
    public final PostReadLogDao dao;
    public final h0.t.k statement;

    public PostReadLogListCallable(PostReadLogDao dao, h0.t.k statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Calling h here and not after each call keeps the statement usable for repeated calls until
     * the object is collected.
     */
    @Override
    public void finalize() {
        statement.h();
    }

    @Override
    public List<PostReadLog> call() throws Exception {
        final Cursor _cursor = h0.t.r.b.b(dao.database, statement, false, null);
        // The finally block closes the cursor even if reading a column throws partway through the
        // loop.
        try {
            final int _cursorIndexOfPrivateKey = MediaSessionCompat.C(_cursor, "privateKey");
            final int _cursorIndexOfPostId = MediaSessionCompat.C(_cursor, "postId");
            final int _cursorIndexOfReadAt = MediaSessionCompat.C(_cursor, "readAt");
            // The list starts at the cursor's row count, so a query with no rows returns an empty
            // list, not null.
            final List<PostReadLog> _result = new ArrayList<PostReadLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PostReadLog _item;
                final int _tmpPostId;
                _tmpPostId = _cursor.getInt(_cursorIndexOfPostId);
                final long _tmpReadAt;
                _tmpReadAt = _cursor.getLong(_cursorIndexOfReadAt);
                // postId and readAt go through the constructor, and privateKey is set afterwards
                // from its own column. The object therefore ends up with the key stored in the
                // row.
                _item = new PostReadLog(_tmpPostId,_tmpReadAt);
                final long _tmpPrivateKey;
                _tmpPrivateKey = _cursor.getLong(_cursorIndexOfPrivateKey);
                _item.setPrivateKey(_tmpPrivateKey);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
