package app.block.list;

import i0.f.a.e.c0.g;

import java.util.Comparator;

import live.arca.android.model.database.UserBlock;

/**
 * Orders the blocks of one group by their content (nickname, public id, ip or emoticon id).
 */
public final class BlockComparator<T> implements Comparator<T> {
  public static final BlockComparator INSTANCE = new BlockComparator();

  @Override public final int compare(T first, T second) {
    // The cast is unchecked, so sorting anything other than UserBlock throws ClassCastException.
    return g.K(((UserBlock) first).blockContent, ((UserBlock) second).blockContent);
  }
}
