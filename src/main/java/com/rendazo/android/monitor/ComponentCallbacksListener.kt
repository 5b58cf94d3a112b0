/*
 * Implements the system callbacks for configuration changes, low memory and memory trimming, with
 * empty handler bodies. Each instance also creates a single-thread executor named
 * t_component_callbacks.
 */
package com.rendazo.android.monitor

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import threading.NamedThreadFactory

class ComponentCallbacksListener : ComponentCallbacks2 {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("t_component_callbacks"))


    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {

    }

    override fun onTrimMemory(level: Int) {

    }
}
