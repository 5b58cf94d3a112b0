/*
 * Click listener for the stall map's no-data state: it posts the configured noData link as a link
 * event, or asks the activity for stalls when there is no link.
 */
package com.rendazo.sscm.ui.booth

import android.view.View
import app.ext.postLinkEvent
import com.rendazo.sscm.data.StallMapData
import listeners.ViewClickListener

class NoDataClickListener(
    private val data: StallMapData,
    private val activity: StallActivity
) : ViewClickListener {
    override fun onViewClick(v: View) {
        // A null noData and a null link both take this branch.
        if (data.noData?.link == null) {
            // No link configured: fall back to requesting stalls for code "10019"
            activity.requestStalls("10019", null)
        } else {
            data.noData?.link?.postLinkEvent()
        }
    }
}
