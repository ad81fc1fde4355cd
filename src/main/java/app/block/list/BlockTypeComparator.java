/*
 * Orders map entries by the code of their BlockType keys; an entry with any other key type fails
 * the cast.
 */
package app.block.list;

import app.enums.BlockType;

import i0.f.a.e.c0.g;

import java.util.Comparator;
import java.util.Map;

public final class BlockTypeComparator<T> implements Comparator<T> {
  @Override public final int compare(T first, T second) {
    return g.K(((BlockType) ((Map.Entry) first).getKey()).code,
        ((BlockType) ((Map.Entry) second).getKey()).code);
  }
}
