// Stand-in for Huawei AGC APMS (com.huawei.agconnect:agconnect-apms) com.huawei.agconnect.apms.instrument.FragmentInstrumentation: not served here.
// Fragment lifecycle timing marks; there is no APMS server here, so they are only logged at debug level.
package com.huawei.agconnect.apms.instrument;

import android.util.Log;

public class FragmentInstrumentation {
    public static void onCreateViewFragmentBegin(String fragmentName, String className) {
        Log.d(TraceManager.TAG, "onCreateViewFragmentBegin " + className);
    }

    public static void onCreateViewFragmentEnd(String fragmentName, String className) {
        Log.d(TraceManager.TAG, "onCreateViewFragmentEnd " + className);
    }

    public static void onResumeFragmentBegin(String fragmentName, String className) {
        Log.d(TraceManager.TAG, "onResumeFragmentBegin " + className);
    }

    public static void onResumeFragmentEnd(String fragmentName, String className) {
        Log.d(TraceManager.TAG, "onResumeFragmentEnd " + className);
    }

    public static void onStartFragmentBegin(String fragmentName, String className) {
        Log.d(TraceManager.TAG, "onStartFragmentBegin " + className);
    }

    public static void onStartFragmentEnd(String fragmentName, String className) {
        Log.d(TraceManager.TAG, "onStartFragmentEnd " + className);
    }

}
