// Stands for kotlin.text.StringsKt (R8 merged the facade); hands on to it. The `$default`
// stand-ins take a mask whose bit n picks the default of value parameter n.
package l0.s;

import java.util.List;

import kotlin.text.StringsKt;

public final class d {
    private d() {
    }

    /** contains */
    public static boolean a(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** endsWith */
    public static boolean b(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** endsWith$default */
    public static boolean c(String text, String suffix, boolean ignoreCase, int mask) {
        return StringsKt.endsWith(text, suffix, (mask & 2) == 0 && ignoreCase);
    }

    /** equals */
    public static boolean d(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    /** isBlank */
    public static boolean l(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** removePrefix */
    public static String q(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** replace$default */
    public static String r(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    /** split$default */
    public static List<String> t(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    /** startsWith$default */
    public static boolean v(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    /** toIntOrNull */
    public static Integer y(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** trimIndent */
    public static String A(String text) {
        return StringsKt.trimIndent(text);
    }
}
