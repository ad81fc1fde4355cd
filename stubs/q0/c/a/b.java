// Stands for org.joda.time.DateTime (R8 name q0.c.a.b): a view over the real date-time.
package q0.c.a;

import org.joda.time.DateTime;

import q0.c.a.p.c_2;

public final class b extends c_2 {
    public final DateTime real;

    public b(long instant, g zone) {
        this(new DateTime(instant, zone == null ? null : zone.real));
    }

    public b(DateTime real) {
        super(real.getMillis());
        this.real = real;
    }

    /** getYear() */
    public int e() {
        return real.getYear();
    }
}
