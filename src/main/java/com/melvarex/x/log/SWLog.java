package com.melvarex.x.log;

import android.util.Log;

/**
 * Log of the phone-collect library: messages go to logcat under the "SWLog" tag, or under a tag
 * chosen with {@link #tag(String)}.
 */
public final class SWLog {
    private static final String TAG = "SWLog";

    private final String tag;

    private SWLog(String tag) {
        this.tag = tag;
    }

    public static SWLog tag(String tag) {
        return new SWLog(TAG + "-" + tag);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public void w(String msg) {
        Log.w(tag, msg);
    }

    public void w(Throwable t, String msg) {
        Log.w(tag, msg, t);
    }
}
