/*
 * Declares finding, inserting and deleting user blocks, matched by type and content or passed as a
 * UserBlock. insert and delete are final aliases that forward to insertBlock and deleteBlock
 * unchanged.
 */
package app.dao;

import live.arca.android.model.database.UserBlock;

import app.enums.BlockType;

public abstract class UserBlockDao {
    public abstract j0.a.b deleteBlock(BlockType type, String blockContent);

    public abstract UserBlock findBlock(BlockType type, String blockContent);

    public abstract j0.a.b insertBlock(UserBlock userIdentifier);

    // The same calls under the names the block actions use.
    public final j0.a.b insert(UserBlock userIdentifier) {
        return insertBlock(userIdentifier);
    }

    public final j0.a.b delete(BlockType type, String blockContent) {
        return deleteBlock(type, blockContent);
    }
}
