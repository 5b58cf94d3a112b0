/*
 * Click handler for the more entry of the empty-subscription panel. It uploads a fixed click
 * event, then posts the more link if one is set.
 */
package com.rendazo.sscm.ui.aigc.tabs

import android.view.View
import com.rendazo.sscm.data.CollegeSubscribeData
import com.rendazo.sscm.manager.event.ClickEventManager
import app.ext.postLinkEvent
import listeners.ViewClickListener

class MoreLinkClickListener(private val subscribeData: CollegeSubscribeData) : ViewClickListener {

    override fun onViewClick(v: View) {
        ClickEventManager.upload(
            "10529", null, "5290200", "5290202"
        )
        // bindRecommendSection attaches this only when recommendRespList.more is non-null. A null
        // link means only the event is sent.
        subscribeData.recommendRespList!!.more!!.link?.let {
            it.postLinkEvent()
        }
    }
}
