// Stands for com.helger.commons.regex.RegExHelper (ph-commons): stringMatchesPattern is b,
// getAllMatchingGroupValues is a.
package i0.g.a.l;

import com.helger.commons.regex.RegExHelper;

public final class c_2 {
    private c_2() {
    }

    public static boolean b(String regex, String value) {
        return RegExHelper.stringMatchesPattern(regex, value);
    }

    public static String[] a(String regex, String value) {
        return RegExHelper.getAllMatchingGroupValues(regex, value);
    }
}
