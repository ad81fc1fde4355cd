// Stands for kotlin.collections.CollectionsKt, with the ArraysKt and MapsKt functions R8 merged
// into it; hands on to them.
package l0.l;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class c_2 {
    private c_2() {
    }

    /** arrayListOf */
    public static <T> ArrayList<T> a(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** filterNotNull */
    public static <T> List<T> c(Iterable<? extends T> iterable) {
        return CollectionsKt.filterNotNull(iterable);
    }

    /** first */
    public static <T> T d(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** firstOrNull */
    public static <T> T e(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** lastIndex */
    public static <T> int f(List<? extends T> list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** getOrNull */
    public static <T> T g(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** indexOf */
    public static <T> int h(List<? extends T> list, T element) {
        return CollectionsKt.indexOf(list, element);
    }

    /** joinToString$default: mask bits 1..32 take the defaults of separator .. transform. */
    public static <T> String j(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, l0.o.b.l<? super T, ? extends CharSequence> transform,
            int mask) {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }

    /** lastOrNull: the one caller tests an empty list's last item too. */
    public static <T> T k(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** listOf */
    public static <T> List<T> l(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** mapOf, keeping the pairs' order */
    @SafeVarargs
    public static <K, V> Map<K, V> m(l0.e<? extends K, ? extends V>... pairs) {
        Pair<K, V>[] real = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = new Pair<>(pairs[i].t, pairs[i].u);
        }
        return MapsKt.mapOf(real);
    }

    /** mapOf over real kotlin pairs */
    @SafeVarargs
    public static <K, V> Map<K, V> m(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** plus */
    public static <T> List<T> o(Iterable<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    /** plus */
    public static <T> List<T> p(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    /** plus(element) */
    public static <T> List<T> q(Collection<? extends T> collection, T element) {
        return CollectionsKt.plus(collection, element);
    }

    /** sortedWith */
    public static <T> List<T> r(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** take */
    public static <T> List<T> s(Iterable<? extends T> iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    /** throwIndexOverflow */
    public static void t() {
        CollectionsKt.throwIndexOverflow();
    }

    /** toList */
    public static <T> List<T> u(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toMap */
    public static <K, V> Map<K, V> v(Iterable<? extends l0.e<? extends K, ? extends V>> pairs) {
        List<Pair<K, V>> real = new ArrayList<>();
        for (l0.e<? extends K, ? extends V> pair : pairs) {
            real.add(new Pair<>(pair.t, pair.u));
        }
        return MapsKt.toMap(real);
    }

    /** toMutableList */
    public static <T> List<T> x(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
