/*
 * Stores user blocks in the userBlocks table, each row holding a key, a block type turned into a
 * number, and the blocked content. The constructor prepares three SQL texts: an upsert, a delete
 * by key, and, in clearStatement, a delete by type and content. deleteBlock and insertBlock place
 * their work in Callables passed to j0.a.b.a and return what it gives back. findBlock runs its
 * query directly and returns the row. One BlockTypeConverter writes and reads the type, so the
 * stored numbers map back to the same BlockType.
 */
package app.dao;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.concurrent.Callable;

import live.arca.android.model.database.UserBlock;

import app.converter.BlockTypeConverter;
import app.enums.BlockType;

public final class UserBlockDaoImpl extends UserBlockDao {
    public final h0.t.i database;

    // The same database under the name the comment holder uses.
    public final h0.t.i __db;

    /**
     * A single instance; blockTypeConverter refers to this same object, so both fields give
     * identical conversions.
     */
    public final BlockTypeConverter converter = new BlockTypeConverter();

    public final BlockTypeConverter blockTypeConverter = converter;

    public final h0.t.d<UserBlock> insertAdapter;

    public final h0.t.c_2<UserBlock> deleteAdapter;

    public final h0.t.o clearStatement;

    public UserBlockDaoImpl(h0.t.i database) {
        this.database = database;
        this.__db = database;
        this.insertAdapter = new h0.t.d<UserBlock>(database) {
            public String b() {
                // nullif(?, 0) stores NULL when privateKey is 0 and stores any other key as given.
                // With OR REPLACE, a row that conflicts on a unique column is replaced rather than
                // failing.
                return "INSERT OR REPLACE INTO `userBlocks` (`privateKey`,`blockType`,`blockContent`) VALUES (nullif(?, 0),?,?)";
            }

            public void d(h0.v.a.f.f stmt, UserBlock value) {
                stmt.t.bindLong(1, value.getPrivateKey());
                // The enum is stored as the number the converter gives for it. findBlock and the
                // list readers turn it back with fromValue.
                final long convertedType = converter.toValue(value.getBlockType());
                stmt.t.bindLong(2, convertedType);
                // Null content is bound as SQL NULL in slot 3.
                if(value.getBlockContent() == null) {
                    stmt.t.bindNull(3);
                } else {
                    stmt.t.bindString(3, value.getBlockContent());
                }
            }
        };
        this.deleteAdapter = new h0.t.c_2<UserBlock>(database) {
            public String b() {
                // Only privateKey is bound, so the type and content of the passed block play no
                // part in which row is removed.
                return "DELETE FROM `userBlocks` WHERE `privateKey` = ?";
            }

            public void d(h0.v.a.f.f stmt, UserBlock value) {
                stmt.t.bindLong(1, value.getPrivateKey());
            }
        };
        this.clearStatement = new h0.t.o(database) {
            public String b() {
                // Both conditions must hold. Because NULL = NULL is never true in SQL, a null
                // blockContent removes no row.
                return "DELETE FROM userBlocks WHERE blockType = ? AND blockContent = ?";
            }
        };
    }

    @Override
    public j0.a.b deleteBlock(final BlockType type, final String blockContent) {
        return j0.a.b.a(new Callable<Void>() {
            public Void call() {
                // The statement is taken from clearStatement, bound and run, then returned in
                // finally, so each run of this Callable takes one and gives one back.
                final h0.v.a.f.f _stmt = clearStatement.a();
                final long _tmp;
                // The type goes to slot 1 as the converter's number and the content to slot 2,
                // matching the order of the WHERE clause.
                _tmp = converter.toValue(type);
                _stmt.t.bindLong(1, _tmp);
                int _argIndex = 2;
                if(blockContent == null) {
                    _stmt.t.bindNull(_argIndex);
                } else {
                    _stmt.t.bindString(_argIndex, blockContent);
                }
                database.c();
                try {
                    _stmt.a();
                    database.l();
                    return null;
                } finally {
                    database.g();
                    clearStatement.c(_stmt);
                }
            }
        });
    }

    @Override
    public UserBlock findBlock(BlockType type, String blockContent) {
        // If several rows match, LIMIT 1 keeps only one, and with no ORDER BY nothing decides
        // which.
        final h0.t.k _statement = h0.t.k.d("SELECT * FROM userBlocks WHERE blockType = ? AND blockContent = ? LIMIT 1", 2);
        int _argIndex = 1;
        final long _tmp;
        _tmp = converter.toValue(type);
        _statement.e(_argIndex, _tmp);
        _argIndex = 2;
        // Null content binds NULL, and blockContent = NULL is never true, so the lookup then
        // returns null.
        if(blockContent == null) {
            _statement.f(_argIndex);
        } else {
            _statement.g(_argIndex, blockContent);
        }
        database.b();
        final Cursor _cursor = h0.t.r.b.b(database, _statement, false, null);
        try {
            final int _cursorIndexOfPrivateKey = MediaSessionCompat.C(_cursor, "privateKey");
            final int _cursorIndexOfBlockType = MediaSessionCompat.C(_cursor, "blockType");
            final int _cursorIndexOfBlockContent = MediaSessionCompat.C(_cursor, "blockContent");
            final UserBlock _result;
            // No matching row returns null instead of throwing.
            if(_cursor.moveToFirst()) {
                final BlockType _tmpBlockType;
                final int _tmpBlockType_1;
                _tmpBlockType_1 = _cursor.getInt(_cursorIndexOfBlockType);
                // The stored integer goes back through the same converter that wrote it.
                _tmpBlockType = converter.fromValue(_tmpBlockType_1);
                final String _tmpBlockContent;
                _tmpBlockContent = _cursor.getString(_cursorIndexOfBlockContent);
                _result = new UserBlock(_tmpBlockType,_tmpBlockContent);
                // The key is set after construction because the UserBlock constructor takes only
                // type and content.
                _result.setPrivateKey(_cursor.getLong(_cursorIndexOfPrivateKey));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query object is finished in finally, even when mapping
            // the row throws. This method itself owns the query object, unlike the Callable-based
            // readers.
            _cursor.close();
            _statement.h();
        }
    }

    @Override
    public j0.a.b insertBlock(UserBlock userIdentifier) {
        return j0.a.b.a(new Callable<Void>() {
            public Void call() {
                database.c();
                try {
                    // The Callable holds the userIdentifier reference, so the insert uses what
                    // that object holds when the Callable runs.
                    insertAdapter.e(userIdentifier);
                    database.l();
                    return null;
                } finally {
                    database.g();
                }
            }
        });
    }
}
