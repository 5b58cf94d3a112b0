/*
 * Click handler for the member-expiry row in the header. It uploads a fixed click event, then
 * posts the member-expiration link.
 */
package com.rendazo.sscm.ui.aigc.tabs

import android.view.View
import com.rendazo.sscm.data.CollegeSubscribeData
import com.rendazo.sscm.manager.event.ClickEventManager
import app.ext.postLinkEvent
import listeners.ViewClickListener

class MemberClickListener(private val subscribeData: CollegeSubscribeData) : ViewClickListener {
    override fun onViewClick(v: View) {
        ClickEventManager.upload("10529", null, "5290100", "5290108")
        // The assertions hold because bindSubscribeData attaches this listener only when
        // memberExpirationLink is non-null on this same object.
        subscribeData.subscribeResp!!.memberExpirationLink!!.postLinkEvent()
    }
}
