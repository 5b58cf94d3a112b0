/*
 * Callbacks that WifiCollector calls on the main thread for Wi-Fi state, network and supplicant
 * changes and for deduplicated scan results.
 */
package com.rendazo.library.collect.wifi;

import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;

import java.util.List;

public interface WifiListener {

    void onWifiStateChanged(int previousState, int currentState);

    void onNetworkChanged(NetworkInfo networkInfo);

    void onSupplicantChanged(SupplicantState state, int error, int errorReason);

    void onScanResults(List<Wifi> wifiList);
}
