// Stands for com.helger.commons.string.StringHelper (ph-commons): trim is g, hasText is f.
package i0.g.a.o;

import com.helger.commons.string.StringHelper;

public final class a {
    private a() {
    }

    public static String g(String s) {
        return StringHelper.trim(s);
    }

    public static boolean f(String s) {
        return StringHelper.hasText(s);
    }
}
