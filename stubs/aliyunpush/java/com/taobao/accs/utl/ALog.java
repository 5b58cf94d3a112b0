// Stand-in for the ACCS channel of Aliyun push (com.taobao.accs.utl.ALog): not served here. Logs to logcat.
package com.taobao.accs.utl;

import android.util.Log;

public class ALog {
    public static void d(String tag, String msg, Object... kv) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg, Object... kv) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e, Object... kv) {
        Log.e(tag, msg, e);
    }
}
