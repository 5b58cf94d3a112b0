/*
 * On a click, records a tracking event with fixed identifiers, then posts the shop's link as a
 * link event only if the link is non-null.
 */
package com.rendazo.sscm.dorlerio.ui.report

import analytics.EventTracker
import android.view.View
import com.rendazo.sscm.dorlerio.data.ShopData
import app.ext.postLinkEvent
import listeners.ViewClickListener

class ShopLinkClickListener(private val shop: ShopData) : ViewClickListener {
    override fun onViewClick(v: View) {
        EventTracker.trackClick(
            "10398",
            null,
            "3980300",
            "3980301"
        )
        shop.link?.let { postLinkEvent(it) }
    }
}
