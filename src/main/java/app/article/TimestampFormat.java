/*
 * Holds shared date and time formatters and uses them to turn epoch milliseconds into display
 * strings and to parse timestamp text back into milliseconds. The static initializer reads the
 * zone before it builds any formatter, because each formatter is created from its pattern together
 * with that zone. now() adds clockOffset to the system clock. The relative formatter uses that
 * adjusted time whenever the caller passes no reference.
 */
package app.article;

import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

public final class TimestampFormat {
    public static final q0.c.a.s.b dateFormat$delegate;
    public static final TimestampFormat instance;
    /** The same formatter under the name the article holders use. */
    public static final TimestampFormat INSTANCE = new TimestampFormat();
    public static final q0.c.a.s.b monthDay$delegate;
    public static final q0.c.a.s.b stampFormat$delegate;
    public static final q0.c.a.s.b time12;
    public static final q0.c.a.s.b timeOnly$delegate;
    public static long clockOffset;
    public static final q0.c.a.g zone;

    public final String formatDateTime(long x) {
        // The result is the yyyy-MM-dd output, one space, then the HH:mm output for the same
        // instant.
        return dateFormat$delegate.c(x) + ' ' + timeOnly$delegate.c(x);
    }

    // Bit 2 of the mask means "no reference given": compare against now().
    // Same day prints the time, same year the month and day, otherwise the full date.
    public static String formatRelative$default(TimestampFormat timestampFormat, long timestamp, long reference, int mask) {
        if ((mask & 2) != 0) {
            reference = timestampFormat.now();
        }
        String str;
        Long lValueOf = Long.valueOf(timestamp);
        Long lValueOf2 = Long.valueOf(reference);
        // The same-day test compares the yyyy-MM-dd text of both instants, so days are judged in
        // the stored zone rather than in UTC.
        if (lValueOf == null && lValueOf2 == null ? true
                : lValueOf != null && lValueOf2 != null ? l0.o.c.g.a(dateFormat$delegate.c(lValueOf.longValue()), dateFormat$delegate.c(lValueOf2.longValue())) : false) {
            str = timeOnly$delegate.c(timestamp);
            l0.o.c.g.d(str, "TIME_24.print(timestamp)");
        } else {
            q0.c.a.b dateTime = new q0.c.a.b(timestamp, zone);
            q0.c.a.b dateTime2 = new q0.c.a.b(reference, zone);
            // If e() differs between the two instants, the full yyyy-MM-dd date is printed; if it
            // is equal, only MM-dd is printed.
            if (dateTime.e() != dateTime2.e()) {
                str = dateFormat$delegate.c(timestamp);
                l0.o.c.g.d(str, "YEAR_DATE.print(timestamp)");
            } else {
                str = monthDay$delegate.c(timestamp);
                l0.o.c.g.d(str, "SIMPLE_DATE.print(timestamp)");
            }
        }
        return str;
    }

    public final long parseTimestamp(String timestamp) {
        // A null input returns 0, and any exception during parsing is caught, so malformed text
        // also gives 0.
        long millis = 0;
        if (timestamp == null) {
            return 0;
        }
        try {
            q0.c.a.p.c_2 timestamp2 = q0.c.a.s.i.a.e0.b(timestamp);
            l0.o.c.g.d(timestamp2, "ISODateTimeFormat.dateTi…).parseDateTime(datetime)");
            millis = timestamp2.t;
        } catch (Exception unused) {
        }
        return millis;
    }

    /** parseTimestamp and formatDateTime under the names the article header uses. */
    public final long parse(String timestamp) {
        return parseTimestamp(timestamp);
    }

    public final String format(long x) {
        return formatDateTime(x);
    }

    public final long now() {
        // clockOffset starts at 0, so by default this equals System.currentTimeMillis(). A
        // non-zero offset moves the reference point for every relative format call that sets mask
        // bit 2.
        return System.currentTimeMillis() + clockOffset;
    }

    static {
        TimestampFormat timestampFormat = new TimestampFormat();
        instance = timestampFormat;
        // The default TimeZone is read once, at class load, so later changes to the device default
        // do not reach these formatters.
        zone = q0.c.a.g.f(TimeZone.getDefault());
        dateFormat$delegate = q0.c.a.s.a.a("yyyy-MM-dd").h(zone);
        monthDay$delegate = q0.c.a.s.a.a("MM-dd").h(zone);
        timeOnly$delegate = q0.c.a.s.a.a("HH:mm").h(zone);
        // 12-hour format always printed with English AM/PM markers.
        q0.c.a.s.b formatter12 = q0.c.a.s.a.a("hh:mm a");
        Locale locale = Locale.ENGLISH;
        Locale formatterLocale = formatter12.c;
        // A new formatter with the locale replaced is built only when the parsed formatter's
        // locale is not already ENGLISH; otherwise the parsed formatter is reused as is.
        time12 = (locale != formatterLocale && (locale == null || !locale.equals(formatterLocale))
                ? new q0.c.a.s.b(formatter12.a, formatter12.b, locale, formatter12.d, formatter12.e_3, formatter12.f, formatter12.g_3, formatter12.h_2) : formatter12).h(zone);
        stampFormat$delegate = q0.c.a.s.a.a("yyyyMMdd-HHmmss").h(zone);
        clockOffset = new AtomicLong(0L).longValue();
    }
}
