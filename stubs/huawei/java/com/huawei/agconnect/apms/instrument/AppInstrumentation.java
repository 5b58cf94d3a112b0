// Stand-in for Huawei AGC APMS (com.huawei.agconnect:agconnect-apms) com.huawei.agconnect.apms.instrument.AppInstrumentation: not served here.
// Activity lifecycle timing marks; there is no APMS server here, so they are only logged at debug level.
package com.huawei.agconnect.apms.instrument;

import android.util.Log;

public class AppInstrumentation {
    public static void onActivityCreateBegin(String name) {
        Log.d(TraceManager.TAG, "onActivityCreateBegin " + name);
    }

    public static void onActivityCreateEnd() {
        Log.d(TraceManager.TAG, "onActivityCreateEnd");
    }

    public static void onActivityRestartBegin(String name) {
        Log.d(TraceManager.TAG, "onActivityRestartBegin " + name);
    }

    public static void onActivityRestartEnd() {
        Log.d(TraceManager.TAG, "onActivityRestartEnd");
    }

    public static void onActivityResumeBegin(String name) {
        Log.d(TraceManager.TAG, "onActivityResumeBegin " + name);
    }

    public static void onActivityResumeEnd() {
        Log.d(TraceManager.TAG, "onActivityResumeEnd");
    }

    public static void onActivityStartBegin(String name) {
        Log.d(TraceManager.TAG, "onActivityStartBegin " + name);
    }

    public static void onActivityStartEnd() {
        Log.d(TraceManager.TAG, "onActivityStartEnd");
    }

}
