/*
 * Inflates the failed-page layout and wires its retry button to run the given callback through
 * RetryClickListener.
 */
package com.rendazo.android.common.utils

import android.view.LayoutInflater
import android.view.View
import base.R

object RetryViewFactory {
    fun createErrorView(layoutInflater: LayoutInflater, retry: () -> Unit): View {
        val errorView = layoutInflater.inflate(R.layout.lib_common_view_failed_page, null)
        val retryButton: View = errorView.findViewById(R.id.bt_retry)
        retryButton.setOnClickListener(RetryClickListener(retry))
        return errorView
    }
}
