// Stands for kotlin.jvm.functions.Function1, whose invoke R8 renamed `a`.
package l0.o.b;

public interface l<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    R a(P p);

    @Override
    default R invoke(P p) {
        return a(p);
    }
}
