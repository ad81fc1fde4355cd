// Stands for kotlin.jvm.functions.Function2 under its half-renamed name; one with l0.o.b.p.
package l0.o.b;

public interface Function2<A, B, R> extends p<A, B, R> {
}
