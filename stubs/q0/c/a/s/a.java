// Stands for org.joda.time.format.DateTimeFormat (R8 name q0.c.a.s.a).
package q0.c.a.s;

import org.joda.time.format.DateTimeFormat;

public final class a {
    private a() {
    }

    /** forPattern(pattern) */
    public static b a(String pattern) {
        return new b(DateTimeFormat.forPattern(pattern));
    }
}
