// Stand-in for the OAID library's com.melvarex.x.oaid.IGetter (Android_CN_OAID, renamed): not served here.
// Receives the device's OAID or the error that kept it from being read.
package com.melvarex.x.oaid;

public interface IGetter {
    void onDeviceIdGetComplete(String deviceId);

    void onDeviceIdGetError(Exception exception);
}
