// Stand-in for Huawei AGC APMS (com.huawei.agconnect:agconnect-apms) com.huawei.agconnect.apms.instrument.TraceManager: not served here.
// There is no APMS server here; traces are only logged at debug level.
package com.huawei.agconnect.apms.instrument;

import android.util.Log;

public class TraceManager {
    static final String TAG = "APMS";

    public static void startActivityTrace(String activityName) {
        Log.d(TAG, "startActivityTrace " + activityName);
    }
}
