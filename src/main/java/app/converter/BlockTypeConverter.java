package app.converter;

import app.enums.BlockType;

import i0.f.a.e.c0.g;

public final class BlockTypeConverter {

    // Falls back to UNKNOWN when no block type has the given code
    public final BlockType fromValue(final Integer value) {
        // A null code matches nothing, so found stays null and the UNKNOWN fallback below applies.
        BlockType found = null;
        for (final BlockType type : BlockType.values()) {
            if (value != null && type.code == value.intValue()) {
                found = type;
                break;
            }
        }
        return g.R0(found, BlockType.UNKNOWN);
    }

    /**
     * Inverse of fromValue for every type except those whose code is shared or unmatched; throws
     * on a null argument.
     */
    public final int toValue(final BlockType blockType) {
        return blockType.code;
    }

    // toValue under the names the block screens call it by.
    public final int fromBlockType(final BlockType blockType) {
        return toValue(blockType);
    }

    public final int convert(final BlockType blockType) {
        return toValue(blockType);
    }
}
