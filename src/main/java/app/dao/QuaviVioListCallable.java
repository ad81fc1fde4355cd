/*
 * Runs a statement that the caller prepared and bound against the DAO's database, and turns each
 * result row into a QuaviVio. The DAO's converter turns the stored integer userType back into an
 * IdentifierType, matching the value the DAO's insert adapter writes. Each call opens a cursor and
 * closes it in a finally block. The same statement object is used by every call and passed to h
 * only when this object is finalized.
 */
package app.dao;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.enums.IdentifierType;
import live.arca.android.model.database.QuaviVio;

public class QuaviVioListCallable implements Callable<List<QuaviVio>> {
    public final QuaviVioDao2 dao;
    public final h0.t.k statement;

    public QuaviVioListCallable(QuaviVioDao2 dao, h0.t.k statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * h is deferred to finalization so the statement stays usable across repeated calls.
     */
    @Override
    public void finalize() {
        statement.h();
    }

    @Override
    public List<QuaviVio> call() throws Exception {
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
            // Capacity comes from the row count, and a query with no matching rows returns an
            // empty list, not null.
            final List<QuaviVio> _result = new ArrayList<QuaviVio>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final QuaviVio _item;
                final IdentifierType _tmpUserType;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUserType);
                // The integer read here is the value the insert adapter got from
                // converter.toValue, and fromValue maps it back.
                _tmpUserType = dao.converter.fromValue(_tmp);
                final String _tmpMemoKey;
                _tmpMemoKey = _cursor.getString(_cursorIndexOfMemoKey);
                final String _tmpMemoText;
                _tmpMemoText = _cursor.getString(_cursorIndexOfMemoText);
                // The constructor receives the three data fields, and privateKey is filled in
                // separately. Each memo thus carries the key that QuaviVioDeleteCallable matches
                // on.
                _item = new QuaviVio(_tmpUserType,_tmpMemoKey,_tmpMemoText);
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
