/*
 * Reads every row of a query supplied by the caller into UserBlock objects. It finds privateKey,
 * blockType and blockContent by name and converts the stored type number through the DAO's
 * converter.
 */
package app.dao;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import live.arca.android.model.database.UserBlock;

import app.enums.BlockType;

public class UserBlockListReader implements Callable<List<UserBlock>> {
    public final UserBlockDaoImpl dao;
    public final h0.t.k query;

    public UserBlockListReader(UserBlockDaoImpl dao, h0.t.k query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The garbage collector calls this, not call, so the same query serves every call while this
     * reader lives.
     */
    public void finalize() {
        this.query.h();
    }

    public List<UserBlock> call() {
        final Cursor cursor = h0.t.r.b.b(this.dao.database, this.query, false, null);
        try {
            final int cursorIndexOfPrivateKey = MediaSessionCompat.C(cursor, "privateKey");
            final int cursorIndexOfBlockType = MediaSessionCompat.C(cursor, "blockType");
            final int cursorIndexOfBlockContent = MediaSessionCompat.C(cursor, "blockContent");
            final List<UserBlock> result;
            // Sized from the cursor's row count. An empty cursor yields an empty list rather than
            // null.
            result = new ArrayList<UserBlock>(cursor.getCount());
            while (cursor.moveToNext()) {
                UserBlock item;
                final BlockType blockType;
                final int tempType;
                tempType = cursor.getInt(cursorIndexOfBlockType);
                // fromValue undoes the number the insert adapter stored with toValue on the same
                // converter instance.
                blockType = dao.converter.fromValue(tempType);

                final String blockContent;
                blockContent = cursor.getString(cursorIndexOfBlockContent);
                // Only type and content go to the constructor. The key is set on the next line, so
                // a row with privateKey 12 gives a block whose key is 12.
                item = new UserBlock(blockType, blockContent);
                item.setPrivateKey(cursor.getLong(cursorIndexOfPrivateKey));
                result.add(item);
            }
            return result;
        } finally {
            // Closed in finally, so the cursor is released even when reading a row throws.
            cursor.close();
        }
    }
}
