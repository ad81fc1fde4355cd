/*
 * Kinds of block entry, each with a numeric code and a label key; UserBlockChecker reports
 * NICKNAME, PUBLIC_ID and IP, and UNKNOWN sits apart at code 100.
 */
package app.enums;

public enum BlockType {
  NICKNAME(0, "block.section.nickname"),
  PUBLIC_ID(1, "block.section.public_id"), IP(2, "block.section.ip"),
  EMOTICON(3, "block.section.emoticon"),
  UNKNOWN(100, "");

  public static final BlockTypeCompanion Companion = new BlockTypeCompanion(null);

  public static final class BlockTypeCompanion {
    public BlockTypeCompanion(l0.o.c.f marker) {
    }
  }

  public final int code;
  public final String label;

  BlockType(int code, String label) {
    this.code = code;
    this.label = label;
  }
}
