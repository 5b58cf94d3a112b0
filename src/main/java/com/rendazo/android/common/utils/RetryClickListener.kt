/*
 * Adapts a retry function to ViewClickListener, discarding its return value on each click.
 */
package com.rendazo.android.common.utils

import android.view.View
import listeners.ViewClickListener

class RetryClickListener(private val retry: () -> Any?) : ViewClickListener{
    override fun onViewClick(v: View) {
        retry()
    }
}
