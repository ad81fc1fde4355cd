/*
 * Runs a statement that the caller prepared and bound, and maps at most one row into a QuaviVio.
 * It returns null when the statement matches nothing. userType goes back through the DAO's
 * converter, and privateKey is copied so the result can be passed to the delete adapter. The
 * statement is reused across calls and passed to h only at finalization.
 */
package app.dao;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.concurrent.Callable;

import app.enums.IdentifierType;
import live.arca.android.model.database.QuaviVio;

public class QuaviVioQueryCallable implements Callable<QuaviVio> {
    public final QuaviVioDao2 dao;
    public final h0.t.k statement;

    public QuaviVioQueryCallable(QuaviVioDao2 dao, h0.t.k statement) {
        this.dao = dao;
        this.statement = statement;
    }
    /**
     * Deferring h to finalization keeps the statement bound for any later call.
     */
    @Override
    public void finalize() {
        statement.h();
    }

    @Override
    public QuaviVio call() throws Exception {
        final Cursor _cursor = h0.t.r.b.b(dao.database, statement, false, null);
                try {
            final int _cursorIndexOfPrivateKey = MediaSessionCompat
                    .C(_cursor, "privateKey");
            final int _cursorIndexOfUserType = MediaSessionCompat
                    .C(_cursor, "userType");
            final int _cursorIndexOfMemoKey = MediaSessionCompat
                    .C(_cursor, "memoKey");
            final int _cursorIndexOfMemoText = MediaSessionCompat
                    .C(_cursor, "memoText");
            final QuaviVio _result;
            // Only the first row is read, and any further rows are ignored. For example, a cursor
            // with three rows yields the first one, and an empty cursor yields null.
            if (_cursor.moveToFirst()) {
                final IdentifierType _tmpUserType;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUserType);
                _tmpUserType = dao.converter.fromValue(_tmp);
                final String _tmpMemoKey;
                _tmpMemoKey = _cursor.getString(_cursorIndexOfMemoKey);
                final String _tmpMemoText;
                _tmpMemoText = _cursor.getString(_cursorIndexOfMemoText);
                // privateKey is set after construction from its own column, so the returned memo
                // carries the stored key.
                _result = new QuaviVio(_tmpUserType,_tmpMemoKey,_tmpMemoText);
                final long _tmpPrivateKey;
                _tmpPrivateKey = _cursor.getLong(_cursorIndexOfPrivateKey);
                _result.setPrivateKey(_tmpPrivateKey);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
