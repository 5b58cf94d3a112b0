/*
 * Click listener that posts the VIP entry's link as a link event, and does nothing when vip or its
 * link is null.
 */
package com.rendazo.sscm.ui.booth

import android.view.View
import app.ext.postLinkEvent
import com.rendazo.sscm.data.StallHomeData
import listeners.ViewClickListener

class VipLinkClickListener(private val data: StallHomeData) : ViewClickListener {
    override fun onViewClick(v: View) {
        data.vip?.link?.let {
            it.postLinkEvent()
        }
    }
}
