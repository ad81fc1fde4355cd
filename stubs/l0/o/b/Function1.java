// Stands for kotlin.jvm.functions.Function1 under its half-renamed name, implemented through
// invoke; one with l0.o.b.l, whose `a` it bridges.
package l0.o.b;

public interface Function1<P, R> extends l<P, R> {
    @Override
    R invoke(P p);

    @Override
    default R a(P p) {
        return invoke(p);
    }
}
