/*
 * Contract for starting and stopping Wi-Fi monitoring and registering listeners.
 */
package com.rendazo.library.collect.wifi;

public interface WifiMonitor {

    void start();

    void stop();

    boolean addListener(WifiListener listener);

}
