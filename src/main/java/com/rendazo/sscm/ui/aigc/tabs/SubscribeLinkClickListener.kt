/*
 * Click handler for the empty-subscription panel container. It posts the same subscribe link as
 * the header's subscribe button but reports a different event code.
 */
package com.rendazo.sscm.ui.aigc.tabs

import android.view.View
import com.rendazo.sscm.data.CollegeSubscribeData
import com.rendazo.sscm.manager.event.ClickEventManager
import app.ext.postLinkEvent
import listeners.ViewClickListener

class SubscribeLinkClickListener(private val subscribeData: CollegeSubscribeData) : ViewClickListener {
    override fun onViewClick(v: View) {
        ClickEventManager.upload(
            "10529", null, "5290100", "5290102"
        )
        // Reads subscribeResp, not the recommendation data that the panel displays.
        subscribeData.subscribeResp?.subscribeLink?.let {
            it.postLinkEvent()
        }
    }

}
