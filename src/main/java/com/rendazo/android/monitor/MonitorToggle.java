/*
 * Provides one shared instance whose isEnabled check always returns false.
 */
package com.rendazo.android.monitor;

public final class MonitorToggle {

    public static final MonitorToggle INSTANCE = new MonitorToggle();

    private MonitorToggle() {}

    public final boolean isEnabled() {
        return false;
    }

}
