// Stands for kotlin.jvm.functions.Function0 under its half-renamed name; one with l0.o.b.a.
package l0.o.b;

public interface Function0<R> extends a<R> {
}
