// Stand-in for the AMap location SDK (com.amap.api:location 6.5.1) AMapLocationListener: where AMapLocationClient
// hands each answer (a fix, or an AMapLocation carrying the error code) to the app.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
