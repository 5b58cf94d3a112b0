/*
 * Forwards every view click, unchanged, to the lambda given at construction, fitting it to
 * ViewClickListener.
 */
package com.rendazo.sscm.shop.ui.views

import android.view.View
import listener.ViewClickListener

class ShowAllClickListener(
    private val onShowAllShop: (View) -> Unit
) : ViewClickListener {
    override fun onViewClick(view: View) {
        onShowAllShop(view)
    }
}
