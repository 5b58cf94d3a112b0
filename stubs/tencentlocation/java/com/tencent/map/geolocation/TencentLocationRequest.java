// Stand-in for the Tencent location SDK (TencentLocationSdk-openplatform 7.2.8) TencentLocationRequest: the
// request's settings that the app sets. The stand-in manager reads the interval (how often Android's
// LocationManager is asked for updates) and whether GPS may be used.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    private long interval = 10_000L;
    private boolean allowGps = true;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** The address level: the stand-in answers coordinates only at every level. */
    public TencentLocationRequest setRequestLevel(int level) {
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGps) {
        this.allowGps = allowGps;
        return this;
    }

    /** The compass direction: the stand-in has no sensors to read it from. */
    public TencentLocationRequest setAllowDirection(boolean allowDirection) {
        return this;
    }

    long getInterval() {
        return interval;
    }

    boolean isAllowGPS() {
        return allowGps;
    }
}
