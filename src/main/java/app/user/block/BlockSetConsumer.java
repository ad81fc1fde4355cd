/*
 * Takes each value it receives as a Set and passes it unchanged to the callback given at
 * construction, through the callback's a method.
 */
package app.user.block;

import j0.a.v.d;

import java.util.Set;

import l0.o.b.l;
import l0.o.c.g;

public final class BlockSetConsumer<T> implements d {

  public final l callback;

  public BlockSetConsumer(l callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Object o) {
    Set userBlocks = (Set) o;
    l listener = callback;
    g.d(userBlocks, "userBlocks");
    listener.a(userBlocks);
  }
}
