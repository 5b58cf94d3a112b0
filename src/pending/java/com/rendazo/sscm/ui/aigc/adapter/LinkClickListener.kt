/*
 * Tap handler that calls jump on the given link, then uploads the click's ids when tracking data
 * was supplied.
 */
package com.rendazo.sscm.ui.aigc.adapter

import android.view.View
import com.rendazo.android.common.data.ClickEventData
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.manager.event.ClickEventManager
import ext.jump
import listener.ViewClickListener

class LinkClickListener(private val data: LinkData, private val clickData: ClickEventData?) : ViewClickListener {

    override fun onViewClick(v: View) {
        data.jump()
        // A null clickData skips only the upload, since jump has already run.
        clickData?.run {
            ClickEventManager.upload(pageId, refId, moduleId, btnId)
        }
    }
}
