// Stands for org.apache.commons.lang3.time.DurationFormatUtils (R8 name q0.a.a.b.b.a).
package q0.a.a.b.b;

import org.apache.commons.lang3.time.DurationFormatUtils;

public final class a {
    private a() {
    }

    /** formatDuration(durationMillis, format) */
    public static String a(long durationMillis, String format) {
        return DurationFormatUtils.formatDuration(durationMillis, format);
    }
}
