/*
 * Formats a millisecond duration as clock text, dropping any fraction of a second.
 */
package unnamed;

import java.util.Locale;

/**
 * Media durations as text.
 */
public class DurationFormatter {

    /**
     * Milliseconds as "mm:ss", for example 83000 gives "01:23"; an hour or more gives "h:mm:ss".
     */
    public static String format(long millis) {
        // Negative input counts as zero, so -500 gives "00:00". Integer division drops the
        // remainder, so 999 also gives "00:00".
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            // Minutes wrap at 60 only in this branch. For example, 3723000 ms is 3723 s, which
            // gives "1:02:03". Locale.US keeps the digits ASCII.
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        // Without hours, minutes can exceed 59 only if hours were zero, so this stays two-part.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
