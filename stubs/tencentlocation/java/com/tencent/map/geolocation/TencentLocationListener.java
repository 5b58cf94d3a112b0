// Stand-in for the Tencent location SDK (TencentLocationSdk-openplatform 7.2.8) TencentLocationListener: where
// TencentLocationManager hands a fix, or an error code with its reason, to the app.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
