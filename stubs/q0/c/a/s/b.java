// Stands for org.joda.time.format.DateTimeFormatter (R8 name q0.c.a.s.b): a view over the real
// formatter, with its eight settings as fields (in Joda's order) and its full constructor.
package q0.c.a.s;

import java.util.Locale;

import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeParser;
import org.joda.time.format.DateTimePrinter;

import q0.c.a.g;

public final class b {
    public final DateTimeFormatter real;
    /** iPrinter */
    public final DateTimePrinter a;
    /** iParser */
    public final DateTimeParser b;
    /** iLocale */
    public final Locale c;
    /** iOffsetParsed */
    public final boolean d;
    /** iChrono */
    public final Chronology e_3;
    /** iZone */
    public final DateTimeZone f;
    /** iPivotYear */
    public final Integer g_3;
    /** iDefaultYear */
    public final int h_2;

    public b(DateTimeFormatter real) {
        this.real = real;
        this.a = real.getPrinter();
        this.b = real.getParser();
        this.c = real.getLocale();
        this.d = real.isOffsetParsed();
        this.e_3 = real.getChronology();
        this.f = real.getZone();
        this.g_3 = real.getPivotYear();
        this.h_2 = real.getDefaultYear();
    }

    public b(DateTimePrinter printer, DateTimeParser parser, Locale locale, boolean offsetParsed, Chronology chrono,
            DateTimeZone zone, Integer pivotYear, int defaultYear) {
        this(build(printer, parser, locale, offsetParsed, chrono, zone, pivotYear, defaultYear));
    }

    private static DateTimeFormatter build(DateTimePrinter printer, DateTimeParser parser, Locale locale, boolean offsetParsed,
            Chronology chrono, DateTimeZone zone, Integer pivotYear, int defaultYear) {
        DateTimeFormatter formatter = new DateTimeFormatter(printer, parser).withLocale(locale).withChronology(chrono)
                .withPivotYear(pivotYear).withDefaultYear(defaultYear);
        // With offsetParsed set the zone is dropped, while Joda's full constructor keeps both.
        return offsetParsed ? formatter.withOffsetParsed() : formatter.withZone(zone);
    }

    /** parseDateTime(text) */
    public q0.c.a.b b(String text) {
        return new q0.c.a.b(real.parseDateTime(text));
    }

    /** print(instant) */
    public String c(long instant) {
        return real.print(instant);
    }

    /** withZone(zone) */
    public b h(g zone) {
        return new b(real.withZone(zone == null ? null : zone.real));
    }
}
