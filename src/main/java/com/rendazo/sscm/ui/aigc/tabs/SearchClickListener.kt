/*
 * Click handler for the search row in the header. It uploads a fixed click event, then posts the
 * search link if one is set.
 */
package com.rendazo.sscm.ui.aigc.tabs

import android.view.View
import com.rendazo.sscm.data.CollegeSubscribeData
import com.rendazo.sscm.manager.event.ClickEventManager
import app.ext.postLinkEvent
import listeners.ViewClickListener

class SearchClickListener(private val subscribeData: CollegeSubscribeData) : ViewClickListener {

    override fun onViewClick(v: View) {
        ClickEventManager.upload(
            "10529", null, "5290400", "5290401"
        )
        // bindSubscribeData attaches this only when searchResp is non-null, so the assertion holds
        // for the captured data.
        subscribeData.searchResp!!.searchLink?.let {
            it.postLinkEvent()
        }
    }

}
