// Stand-in for AMap search SDK (com.amap.api:search) com.amap.api.services.core.ServiceSettings: the privacy consent
// the app gives before searching; the stand-in's searches keep to the app's own backend stand-in, so it is only noted.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    static volatile boolean privacyShown;
    static volatile boolean privacyAgreed;

    public static synchronized void updatePrivacyShow(Context context, boolean shown, boolean contained) {
        privacyShown = shown && contained;
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }
}
