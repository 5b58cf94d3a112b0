/*
 * Registers a fresh ComponentCallbacksListener on the given Context; each call adds another
 * instance.
 */
package com.rendazo.android.monitor

import android.content.Context

object ComponentCallbacksRegistrar {
    fun register(context: Context) {
        context.registerComponentCallbacks(ComponentCallbacksListener())
    }
}
