// Stands for retrofit2.OptionalConverterFactory (R8 name r0.v_2). The real Retrofit adds the real one
// itself, so this one converts nothing.
package r0;

/**
 * Retrofit's version turns Optional response types into Optional values; nothing here does that.
 */
public final class v_2 extends h.a {
    public static final v_2 a = new v_2();
}
