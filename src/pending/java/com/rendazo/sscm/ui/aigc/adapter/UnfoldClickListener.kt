/*
 * Tap handler that calls jump on the card's unfoldLink, and does nothing when that link is null.
 */
package com.rendazo.sscm.ui.aigc.adapter

import android.view.View
import com.rendazo.sscm.data.AigcCardData
import ext.jump
import listener.ViewClickListener

class UnfoldClickListener(private val data: AigcCardData) : ViewClickListener {

    override fun onViewClick(v: View) {
        data.unfoldLink?.jump()
    }
}
