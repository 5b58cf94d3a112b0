/*
 * Posts the selected POI's link as a link event on click; a null POI or link does nothing.
 */
package com.rendazo.sscm.sku.ui.community

import android.view.View
import app.ext.postLinkEvent
import listener.ViewClickListener

class CardLinkClickListener(
    private val activity: CommunitySearchActivity,
) : ViewClickListener {
    override fun onViewClick(v: View) {
        activity.selectedPoi?.link?.let {
            it.postLinkEvent()
        }
    }
}
