/*
 * Click handler for one card in the empty-subscription panel. It posts the card's link when
 * present, then uploads the click with the card's id.
 */
package com.rendazo.sscm.ui.aigc.tabs

import android.view.View
import com.rendazo.sscm.data.RecommendSubscribeData
import com.rendazo.sscm.manager.event.ClickEventManager
import app.ext.postLinkEvent
import listeners.ViewClickListener

class RecommendItemClickListener(private val subscribeData: RecommendSubscribeData) : ViewClickListener {
    override fun onViewClick(v: View) {
        subscribeData.link?.let {
            it.postLinkEvent()
        }
        // The event is uploaded even when the card has no link.
        ClickEventManager.upload("10529", subscribeData.id?.toString(), "5290200", "5290201")
    }
}
