package com.rendazo.library.collect.wifi;

/**
 * A WiFi scanner that the collection session starts and stops, telling its listeners each round of
 * scan results and each WiFi state change.
 */
public interface WifiScanner {

    void start();

    void stop();

    /**
     * Returns false when the listener was already added.
     */
    boolean addListener(WifiListener listener);
}
