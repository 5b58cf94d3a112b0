// Stand-in for Huawei ScanKit (com.huawei.hms:scanplus) com.huawei.hms.hmsscankit.ScanUtil: not served here.
// ScanKit's decoder is not here, so a picture yields no codes (an empty array).
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        return new HmsScan[0];
    }
}
