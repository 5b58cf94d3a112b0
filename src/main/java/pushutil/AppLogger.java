/*
 * Static wrappers over android.util.Log at the debug, info, warn and error levels. Each wrapper
 * passes the message through String.valueOf, so a null message is logged as the text "null".
 */
package pushutil;

import android.util.Log;

/**
 * Log lines of the push receivers, by tag.
 */
public final class AppLogger {

    /**
     * Private constructor: the class only offers static methods.
     */
    private AppLogger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
