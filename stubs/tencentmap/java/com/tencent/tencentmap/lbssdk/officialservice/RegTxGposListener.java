// Stand-in for Tencent's RTK positioning SDK (com.tencent.tencentmap.lbssdk.officialservice), not in the served map SDK.
package com.tencent.tencentmap.lbssdk.officialservice;

public class RegTxGposListener {
    private static volatile TxGposListener sListener;

    public static void registTxGposListener(TxGposListener listener) {
        sListener = listener;
    }

    public static TxGposListener getListener() {
        return sListener;
    }
}
