// Stand-in for TencentMapInitializer of the Tencent map SDK (4.5+), which the served 4.3.9.9 lacks.
// Keeps the user's privacy consent for the map SDK.
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {
    private static volatile boolean sAgreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        sAgreePrivacy = agree;
    }

    public static boolean getAgreePrivacy() {
        return sAgreePrivacy;
    }
}
