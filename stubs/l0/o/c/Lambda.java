// Stands for kotlin.jvm.internal.Lambda under its half-renamed name; one with l0.o.c.h (see there
// why it cannot extend the real class).
package l0.o.c;

public abstract class Lambda extends h {
    public Lambda(int arity) {
        super(arity);
    }
}
