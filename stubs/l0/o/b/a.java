// Stands for kotlin.jvm.functions.Function0 (invoke keeps its real name).
package l0.o.b;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
