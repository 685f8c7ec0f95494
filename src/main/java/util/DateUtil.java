package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * The current time in the given SimpleDateFormat pattern.
     */
    public static String formatCurrentDate(String pattern) {
        // Locale.US gives the same digits and names on every device.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
