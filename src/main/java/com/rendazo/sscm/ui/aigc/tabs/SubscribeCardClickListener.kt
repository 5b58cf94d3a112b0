/*
 * Click handler for the header's subscription card body. It uploads a fixed click event, then
 * opens the card's own link rather than the subscribe link.
 */
package com.rendazo.sscm.ui.aigc.tabs

import android.view.View
import com.rendazo.sscm.data.CollegeSubscribeData
import com.rendazo.sscm.manager.event.ClickEventManager
import app.ext.postLinkEvent
import listeners.ViewClickListener

class SubscribeCardClickListener(private val subscribeData: CollegeSubscribeData) : ViewClickListener {
    override fun onViewClick(v: View) {
        ClickEventManager.upload(
            "10529", null, "5290100", "5290103"
        )
        // A null response or link skips the navigation, but the event is still sent.
        subscribeData.subscribeResp?.link?.let {
            it.postLinkEvent()
        }
    }

}
