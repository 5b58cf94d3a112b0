/*
 * Click handler for the header's subscribe button image, closeIcon. It uploads a fixed click
 * event, then posts the subscribe link when one is set.
 */
package com.rendazo.sscm.ui.aigc.tabs

import android.view.View
import com.rendazo.sscm.data.CollegeSubscribeData
import com.rendazo.sscm.manager.event.ClickEventManager
import app.ext.postLinkEvent
import listeners.ViewClickListener

class SubscribeButtonClickListener(private val subscribeData: CollegeSubscribeData) : ViewClickListener {
    override fun onViewClick(v: View) {
        ClickEventManager.upload(
            "10529", null, "5290100", "5290101"
        )
        // Both subscribeResp and its link are optional; if either is missing, only the event is
        // sent.
        subscribeData.subscribeResp?.subscribeLink?.let {
            it.postLinkEvent()
        }
    }

}
