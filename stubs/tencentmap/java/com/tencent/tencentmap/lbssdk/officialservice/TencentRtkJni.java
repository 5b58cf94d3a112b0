// Stand-in for Tencent's RTK positioning SDK (com.tencent.tencentmap.lbssdk.officialservice), not in the served map SDK.
// There is no RTK engine here: startRtk answers 0 (not started), and the data handed in is kept by key only.
package com.tencent.tencentmap.lbssdk.officialservice;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

public class TencentRtkJni {
    private static final ConcurrentHashMap<String, byte[]> CONFIG = new ConcurrentHashMap<>();

    public static void setGlobalConfigStringValue(byte[] key, byte[] value) {
        if (key != null && value != null) CONFIG.put(new String(key, StandardCharsets.UTF_8), value);
    }

    public static void startLog(String dir) {
    }

    public static int startRtk(String key, String pass, String deviceType, String deviceId, int updateRate,
            int locType, int rtkExtra, String serverUrl, int coordType, String dataFormat) {
        return 0;
    }

    public static void stopRtk() {
        CONFIG.clear();
    }
}
