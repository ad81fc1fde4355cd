// Stands for org.joda.time.DateTimeZone (R8 name q0.c.a.g): a view over the real zone.
package q0.c.a;

import java.util.TimeZone;

import org.joda.time.DateTimeZone;

public final class g {
    public final DateTimeZone real;

    public g(DateTimeZone real) {
        this.real = real;
    }

    /** forTimeZone(zone) */
    public static g f(TimeZone zone) {
        return new g(DateTimeZone.forTimeZone(zone));
    }
}
