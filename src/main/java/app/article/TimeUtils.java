package app.article;

import org.joda.time.format.DateTimeFormatter;

/**
 * Time formats of saved files: the date and time of a file name, as TimestampFormat's stamp
 * (yyyyMMdd-HHmmss in the app's zone).
 */
public final class TimeUtils {
    /**
     * This is the same formatter object as TimestampFormat's stamp, so file names and stamps
     * cannot drift apart in format.
     */
    public static final DateTimeFormatter FILENAME_FORMAT_DATE = TimestampFormat.stampFormat$delegate.real;

    private TimeUtils() {
    }
}
