/*
 * Stores QuaviVio memos in the userMemos table, whose columns are privateKey, userType, memoKey
 * and memoText. The constructor builds an insert-or-replace adapter and a delete-by-privateKey
 * adapter on the same database handle. observeMemos binds userType and memoKey and passes h0.t.m.a
 * a Callable that maps the matching rows. userType is written as the number from
 * UserTypeConverter.toValue and read back through fromValue. The insert, delete, list and query
 * callables in this package use these public fields directly.
 */
package app.dao;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.converter.UserTypeConverter;
import app.enums.IdentifierType;
import live.arca.android.model.database.QuaviVio;

@SuppressWarnings("unchecked")
public class QuaviVioDao2 extends QuaviVioDao {
    public final h0.t.i database;
    public final h0.t.d<QuaviVio> insertionAdapterOfQuaviVio;
    public final h0.t.c_2<QuaviVio> deletionAdapterOfQuaviVio;
    public final UserTypeConverter converter = new UserTypeConverter();
    /**
     * A second name for the same converter object, so code using either field gets identical
     * conversions.
     */
    public final UserTypeConverter converters = converter;

    public QuaviVioDao2(final h0.t.i database) {
        this.database = database;
        this.insertionAdapterOfQuaviVio = new h0.t.d<QuaviVio>(database) {
            @Override
            public String b() {
                // nullif stores a privateKey of 0 as NULL. A non-zero key is written as given and
                // replaces any row it clashes with.
                return "INSERT OR REPLACE INTO `userMemos` (`privateKey`,`userType`,`memoKey`,`memoText`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void d(h0.v.a.f.f stmt, QuaviVio value) {
                stmt.t.bindLong(1, value.getPrivateKey());
                final long _tmp;
                // userType is stored as the long returned by toValue. Readers get it back with
                // getInt and fromValue.
                _tmp = converter.toValue(value.getUserType());
                stmt.t.bindLong(2, _tmp);
                // A null memoKey or memoText is bound with bindNull, so bindString only ever
                // receives non-null strings.
                if (value.getMemoKey() == null) {
                    stmt.t.bindNull(3);
                } else {
                    stmt.t.bindString(3, value.getMemoKey());
                }
                if (value.getMemoText() == null) {
                    stmt.t.bindNull(4);
                } else {
                    stmt.t.bindString(4, value.getMemoText());
                }
            }
        };
        this.deletionAdapterOfQuaviVio = new h0.t.c_2<QuaviVio>(database) {
            @Override
            public String b() {
                // Only privateKey is bound, so the memo's other fields play no part in which row
                // is deleted. For example, a memo with key 7 deletes the row whose key is 7
                // whatever its text.
                return "DELETE FROM `userMemos` WHERE `privateKey` = ?";
            }

            @Override
            public void d(h0.v.a.f.f stmt, QuaviVio value) {
                stmt.t.bindLong(1, value.getPrivateKey());
            }
        };
    }

    @Override
    public j0.a.d<List<QuaviVio>> observeMemos(final IdentifierType userType,
                                               final String memoKey) {
        // LIMIT 1 keeps the returned list at zero or one memo, even if several rows share this
        // userType and memoKey.
        final String _sql = "SELECT * FROM userMemos WHERE userType = ? AND memoKey = ? LIMIT 1";
        final int _argCount = 2;
        final h0.t.k _statement = h0.t.k.d(_sql, _argCount);
        int _argIndex = 1;
        final long _tmp;
        _tmp = converter.toValue(userType);
        // userType is converted before it is bound at position 1. At position 2, a null memoKey
        // goes to f and any other value to g.
        _statement.e(_argIndex, _tmp);
        _argIndex = 2;
        if (memoKey == null) {
            _statement.f(_argIndex);
        } else {
            _statement.g(_argIndex, memoKey);
        }
        return h0.t.m.a(database, false, new String[]{"userMemos"},
                new Callable<List<QuaviVio>>() {
            @Override
            public List<QuaviVio> call() throws Exception {
                final Cursor _cursor = h0.t.r.b.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfPrivateKey = MediaSessionCompat
                            .C(_cursor, "privateKey");
                    final int _cursorIndexOfUserType = MediaSessionCompat
                            .C(_cursor, "userType");
                    final int _cursorIndexOfMemoKey = MediaSessionCompat
                            .C(_cursor, "memoKey");
                    final int _cursorIndexOfMemoText = MediaSessionCompat
                            .C(_cursor, "memoText");
                    // The list is sized from the row count, so no match yields an empty list
                    // rather than null.
                    final List<QuaviVio> _result = new ArrayList<QuaviVio>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final QuaviVio _item;
                        final IdentifierType _tmpUserType;
                        final int _tmp;
                        // The stored integer is turned back into an IdentifierType with the same
                        // converter the insert adapter used for toValue.
                        _tmp = _cursor.getInt(_cursorIndexOfUserType);
                        _tmpUserType = converter.fromValue(_tmp);
                        final String _tmpMemoKey;
                        _tmpMemoKey = _cursor.getString(_cursorIndexOfMemoKey);
                        final String _tmpMemoText;
                        _tmpMemoText = _cursor.getString(_cursorIndexOfMemoText);
                        // The constructor takes the three data fields, and the row's privateKey is
                        // set afterwards. Keeping the key lets the memo be passed to the delete
                        // adapter later.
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

            // h is called on the captured statement only at finalization, so the statement
            // outlives every call made while the Callable is reachable.
            @Override
            public void finalize() {
                _statement.h();
            }
        });
    }
}
