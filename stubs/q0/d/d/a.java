// Stands for org.jsoup.internal.StringUtil (R8 name q0.d.d.a).
package q0.d.d;

import org.jsoup.internal.StringUtil;

public final class a {
    private a() {
    }

    /** borrowBuilder() */
    public static StringBuilder b() {
        return StringUtil.borrowBuilder();
    }

    /** releaseBuilder(builder) */
    public static String j(StringBuilder builder) {
        return StringUtil.releaseBuilder(builder);
    }
}
