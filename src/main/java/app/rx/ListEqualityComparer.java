/*
 * Compares two lists by the element l0.l.c_2.e picks from each. When both picks are null the lists
 * count as equal, and when only one is null they differ. Otherwise the stored predicate decides.
 */
package app.rx;

import java.util.List;

public final class ListEqualityComparer<T1, T2> implements j0.a.v.c_2<List<? extends T1>, List<? extends T2>> {
  public final l0.o.b.p predicate;

  @Override
  public boolean a(List<? extends T1> list, List<? extends T2> list2) {
    l0.o.c.g.e(list, "t1");
    l0.o.c.g.e(list2, "t2");
    Object first = l0.l.c_2.e(list);
    Object second = l0.l.c_2.e(list2);
    if (first == null && second == null) {
      return true;
    }
    if (first == null || second == null) {
      return false;
    }
    return ((Boolean) this.predicate.invoke(first, second)).booleanValue();
  }

  public ListEqualityComparer(l0.o.b.p<? super T1, ? super T2, Boolean> predicate) {
    this.predicate = predicate;
  }
}
