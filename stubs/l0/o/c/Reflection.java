// Stands for kotlin.jvm.internal.Reflection under its half-renamed name; hands on to it.
package l0.o.c;

import kotlin.reflect.KClass;

public final class Reflection {
    private Reflection() {
    }

    /** getOrCreateKotlinClass */
    public static KClass a(Class jClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass);
    }
}
