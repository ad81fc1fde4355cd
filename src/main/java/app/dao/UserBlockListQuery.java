/*
 * Maps every row of a userBlocks query supplied by the caller into UserBlock objects. It turns
 * each stored integer type back into a BlockType with the DAO's shared converter and keeps cursor
 * order.
 */
package app.dao;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import live.arca.android.model.database.UserBlock;

import app.enums.BlockType;

@SuppressWarnings("unchecked")
public class UserBlockListQuery implements Callable<List<UserBlock>> {
    public final UserBlockDaoImpl dao;
    public final h0.t.k query;

    public UserBlockListQuery(UserBlockDaoImpl dao, h0.t.k query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The garbage collector calls this, not call, so the query is kept for every call this object
     * serves.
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
            // Sized from the cursor's row count. No rows gives an empty list, not null.
            result = new ArrayList<UserBlock>(cursor.getCount());
            while (cursor.moveToNext()) {
                UserBlock item;
                final BlockType blockType;
                final int rawBlockType;
                rawBlockType = cursor.getInt(cursorIndexOfBlockType);
                // The same converter that wrote the number in UserBlockDaoImpl reads it back, so a
                // type stored as its number maps back to that same BlockType.
                blockType = dao.converter.fromValue(rawBlockType);
                final String content;
                content = cursor.getString(cursorIndexOfBlockContent);
                // The constructor takes type and content only, so the key read from privateKey is
                // set after construction, before the item is added.
                item = new UserBlock(blockType, content);
                item.setPrivateKey(cursor.getLong(cursorIndexOfPrivateKey));
                result.add(item);
            }
            return result;
        } finally {
            // Closed in finally, so the cursor is released even when converting a type throws.
            cursor.close();
        }
    }
}
