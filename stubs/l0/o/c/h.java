// Stands for kotlin.jvm.internal.Lambda. Every caller extends it raw while implementing a
// parameterized FunctionN stand-in, and Java forbids reaching kotlin.Function both raw and
// parameterized, so this base carries no Function type of its own: the FunctionN interface an
// implementer names brings it (and through it the real kotlin.jvm.functions type).
package l0.o.c;

import java.io.Serializable;

public abstract class h implements Serializable {
    /**
     * The arity is dropped here, unlike Kotlin's Lambda, which keeps it and returns it from
     * getArity.
     */
    public h(int arity) {
    }
}
