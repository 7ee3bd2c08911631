/*
 * Turns the locator server's created_at text into a Date, reading it as UTC in the US locale and
 * rejecting any text that does not fit the pattern exactly.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the locator server's created_at: "yyyy-MM-dd HH:mm:ss" in UTC.
 */
public final class DateParser {

    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    private DateParser() {
    }

    public static Date parse(String createdAt) throws ParseException {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe, so
        // one shared instance could corrupt parallel parses.
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // With strict parsing, month 13 or minute 61 throws ParseException instead of rolling over
        // into the next year or hour.
        format.setLenient(false);
        return format.parse(createdAt);
    }
}
