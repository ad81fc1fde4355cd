// Stands for kotlin.jvm.internal.DefaultConstructorMarker (final with a private constructor in
// kotlin-stdlib); only a parameter type, callers pass null.
package l0.o.c;

public final class f {
    private f() {
    }
}
