/*
 * Maps a List to an Optional of its first element. An empty list, or one whose first element is
 * null, yields the two-argument Optional, whose value is null.
 */
package app.rx;

import java.util.List;

public final class FirstItemMapper<T, R> implements j0.a.v.f {
  public static final FirstItemMapper INSTANCE = new FirstItemMapper();

  @Override
  public final Object apply(Object obj) {
    Object first;

    List list = (List) obj;
    l0.o.c.g.e(list, "list");
    list = !list.isEmpty() ? list : null;
    if (list != null) {
      first = list.get(0);
      if (first != null) {
        return new Optional(first);
      }
    }
    return new Optional(null, 1);
  }
}
