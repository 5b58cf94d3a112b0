/*
 * Inflates the failed-page layout without a parent and wires its retry button to call the given
 * function on each click. The caller must attach the returned view.
 */
package com.rendazo.android.common.utils

import android.view.LayoutInflater
import android.view.View
import ext.R

object FailedViewFactory {
    fun createFailedView(layoutInflater: LayoutInflater, retry: () -> Any?): View {
        val exceptionView = layoutInflater.inflate(R.layout.lib_common_view_failed_page, null)
        val retryButton = exceptionView.findViewById<View>(R.id.bt_retry)
        retryButton.setOnClickListener(RetryClickListener(retry))
        return exceptionView
    }
}
