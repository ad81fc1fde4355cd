// Stands for kotlin.jvm.internal.Reflection; hands on to it.
package l0.o.c;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class m {
    private m() {
    }

    /** getOrCreateKotlinClass */
    public static KClass a(Class jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }
}
