// Stands for kotlin.jvm.functions.Function2 (invoke keeps its real name).
package l0.o.b;

public interface p<A, B, R> extends kotlin.jvm.functions.Function2<A, B, R> {
}
