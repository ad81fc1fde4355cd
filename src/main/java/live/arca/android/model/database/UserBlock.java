package live.arca.android.model.database;

import app.enums.BlockType;

/**
 * A block: what is hidden (blockType) and the value to match (a nickname, public id, ip or emoticon
 * id); a type and content pair is stored once. Two blocks are equal when type and content are,
 * whatever their privateKey.
 */
public final class UserBlock {
    public final String blockContent;
    public final BlockType blockType;
    /**
     * 0 until the row is stored or read back; a 0 key makes the insert pick a new one.
     */
    public long privateKey;

    /**
     * privateKey starts at 0, so the block counts as a new row until a key is set.
     */
    public UserBlock(final BlockType blockType, final String blockContent) {
        this.blockType = blockType;
        this.blockContent = blockContent;
    }

    public final String getBlockContent() {
        return this.blockContent;
    }

    public final BlockType getBlockType() {
        return this.blockType;
    }

    public final long getPrivateKey() {
        return this.privateKey;
    }

    public final void setPrivateKey(final long privateKey) {
        this.privateKey = privateKey;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserBlock)) {
            return false;
        }
        final UserBlock block = (UserBlock) other;
        // privateKey is left out of the comparison, so a newly built block equals the stored row
        // with the same type and content. blockType is an enum, so == is enough.
        return this.blockType == block.blockType && java.util.Objects.equals(this.blockContent, block.blockContent);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so sets and maps treat equal blocks as one.
        return java.util.Objects.hash(this.blockType, this.blockContent);
    }
}
