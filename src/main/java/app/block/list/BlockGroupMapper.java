package app.block.list;

import java.util.Map;

import l0.o.b.l;
import l0.o.c.g;
import l0.o.c.h;

/**
 * Maps one group entry to a flat list: the type first, then its blocks sorted by BlockComparator.
 */
public final class BlockGroupMapper extends h implements l {
  public static final BlockGroupMapper INSTANCE = new BlockGroupMapper();

  // Turns a group into its block type followed by the group's blocks ordered by BlockComparator
  @Override public Object a(Object input) {
    Map.Entry blockGroup = (Map.Entry) input;

    g.e(blockGroup, "group");

    // The key comes first, so each header lands directly before its own blocks in the adapter.
    return l0.l.c_2.p(i0.f.a.e.c0.g.F0(blockGroup.getKey()),
      l0.l.c_2.r((Iterable) blockGroup.getValue(), BlockComparator.INSTANCE));
  }

  public BlockGroupMapper() {
    super(1);
  }
}
