// Stand-in for ANet's Logger (not served): android.util.Log lines with the request's sequence number and key/value pairs.
package unnamed;

import android.util.Log;

/** Levels: 1 debug, 2 info, 3 warn, 4 error; info and above are printed. */
final class Logger {
    private static final int PRINT_LEVEL = 2;

    static boolean isPrintLog(int level) {
        return level >= PRINT_LEVEL;
    }

    static void log(String tag, String msg, String seq, Object... keyValues) {
        if (isPrintLog(1)) {
            Log.d(tag, format(msg, seq, keyValues));
        }
    }

    static void i(String tag, String msg, String seq, Object... keyValues) {
        if (isPrintLog(2)) {
            Log.i(tag, format(msg, seq, keyValues));
        }
    }

    static void w(String tag, String msg, String seq, Object... keyValues) {
        if (isPrintLog(3)) {
            Log.w(tag, format(msg, seq, keyValues));
        }
    }

    static void e(String tag, String msg, String seq, Throwable e, Object... keyValues) {
        Log.e(tag, format(msg, seq, keyValues), e);
    }

    private static String format(String msg, String seq, Object... keyValues) {
        StringBuilder builder = new StringBuilder();
        if (seq != null) {
            builder.append('[').append(seq).append("] ");
        }
        builder.append(msg);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            builder.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        return builder.toString();
    }
}
