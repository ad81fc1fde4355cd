/*
 * Keeps users in the users table: an upsert of username, nickname, point and token, a delete by
 * username, and an update whose WHERE matches the same username it writes back. observeUsers maps
 * every stored row into a User through setters and passes its Callable to h0.t.m.b. insertUser and
 * updateUser run their adapter directly between database calls. The update reuses the insert
 * adapter's binding for its first four slots, so both SQL texts must list the columns in the same
 * order.
 */
package app.dao;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import live.arca.android.model.api.User;

public final class UserDaoImpl extends UserDao {
    public final h0.t.i database;

    public final h0.t.d<User> insertAdapter;

    public final h0.t.c_2<User> deleteAdapter;

    public final h0.t.c_2<User> updateAdapter;

    public UserDaoImpl(h0.t.i database) {
        this.database = database;
        this.insertAdapter = new h0.t.d<User>(database) {
            public String b() {
                // OR REPLACE resolves a conflict on a unique column by replacing the old row, so a
                // second save that conflicts keeps only the newer values.
                return "INSERT OR REPLACE INTO `users` (`username`,`nickname`,`point`,`token`) VALUES (?,?,?,?)";
            }

            public void d(h0.v.a.f.f stmt, User value) {
                // Null strings are bound as SQL NULL. Slots 1 to 4 follow the column order
                // username, nickname, point, token.
                if(value.getUsername() == null) {
                    stmt.t.bindNull(1);
                } else {
                    stmt.t.bindString(1, value.getUsername());
                }
                if(value.getNickname() == null) {
                    stmt.t.bindNull(2);
                } else {
                    stmt.t.bindString(2, value.getNickname());
                }
                // point may be null and is then stored as NULL. Otherwise it is bound as a number.
                if(value.getPoint() == null) {
                    stmt.t.bindNull(3);
                } else {
                    stmt.t.bindLong(3, value.getPoint());
                }
                if(value.getToken() == null) {
                    stmt.t.bindNull(4);
                } else {
                    stmt.t.bindString(4, value.getToken());
                }
            }
        };
        this.deleteAdapter = new h0.t.c_2<User>(database) {
            public String b() {
                // Only username decides which row goes. A null username matches nothing, because
                // NULL = NULL is never true in SQL.
                return "DELETE FROM `users` WHERE `username` = ?";
            }

            public void d(h0.v.a.f.f stmt, User value) {
                if(value.getUsername() == null) {
                    stmt.t.bindNull(1);
                } else {
                    stmt.t.bindString(1, value.getUsername());
                }
            }
        };
        // Every column is rewritten, the key included, for the row of the same username.
        this.updateAdapter = new h0.t.c_2<User>(database) {
            // OR ABORT makes a constraint violation fail this statement and undo its changes,
            // rather than replacing another row.
            public String b() {
                return "UPDATE OR ABORT `users` SET `username` = ?,`nickname` = ?,`point` = ?,`token` = ? WHERE `username` = ?";
            }

            public void d(h0.v.a.f.f stmt, User value) {
                // insertAdapter.d fills slots 1 to 4, and slot 5 then gets the username again for
                // the WHERE clause. For a user named x, both SET username and WHERE username
                // receive x, so an update can never move a row to a new username.
                insertAdapter.d(stmt, value);
                // A null username puts NULL in the WHERE comparison, which is never true, so no
                // row is updated.
                if(value.getUsername() == null) {
                    stmt.t.bindNull(5);
                } else {
                    stmt.t.bindString(5, value.getUsername());
                }
            }
        };
    }

    @Override
    public j0.a.o<List<User>> observeUsers() {
        // With no WHERE clause every stored user is returned, and with no ORDER BY the order is
        // whatever SQLite yields.
        final h0.t.k _statement = h0.t.k.d("SELECT * FROM users", 0);
        return h0.t.m.b(new Callable<List<User>>() {
            // The garbage collector calls this, not call, so every read of this stream uses the
            // same query.
            public void finalize() {
                _statement.h();
            }

            public List<User> call() {
                final Cursor _cursor = h0.t.r.b.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfUsername = MediaSessionCompat.C(_cursor, "username");
                    final int _cursorIndexOfNickname = MediaSessionCompat.C(_cursor, "nickname");
                    final int _cursorIndexOfPoint = MediaSessionCompat.C(_cursor, "point");
                    final int _cursorIndexOfToken = MediaSessionCompat.C(_cursor, "token");
                    // Sized from the cursor's row count. An empty table gives an empty list, not
                    // null.
                    final List<User> _result = new ArrayList<User>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final User _item;
                        // Each User is built empty and filled through setters, one column at a
                        // time.
                        _item = new User();
                        final String _tmpUsername;
                        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        _item.setUsername(_tmpUsername);
                        final String _tmpNickname;
                        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        _item.setNickname(_tmpNickname);
                        final Integer _tmpPoint;
                        // isNull is checked first, so a stored NULL point stays null instead of
                        // being read as a number.
                        if(_cursor.isNull(_cursorIndexOfPoint)) {
                            _tmpPoint = null;
                        } else {
                            _tmpPoint = _cursor.getInt(_cursorIndexOfPoint);
                        }
                        _item.setPoint(_tmpPoint);
                        final String _tmpToken;
                        _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        _item.setToken(_tmpToken);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public void insertUser(User user) {
        database.b();
        database.c();
        try {
            // If the insert throws, database.l() is skipped but database.g() still runs in
            // finally.
            insertAdapter.e(user);
            database.l();
        } finally {
            database.g();
        }
    }

    @Override
    public void updateUser(User user) {
        database.b();
        database.c();
        try {
            // Same order as insertUser: database.l() runs only after the update succeeds, and
            // database.g() runs on both paths.
            updateAdapter.e(user);
            database.l();
        } finally {
            database.g();
        }
    }
}
