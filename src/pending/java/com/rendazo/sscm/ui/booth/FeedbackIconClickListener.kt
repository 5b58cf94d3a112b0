/*
 * Click listener that posts the feedback icon's link as a link event, and does nothing when
 * feedBackIcon or its link is null.
 */
package com.rendazo.sscm.ui.booth

import android.view.View
import app.ext.postLinkEvent
import com.rendazo.sscm.data.StallHomeData
import listeners.ViewClickListener

class FeedbackIconClickListener(private val data: StallHomeData) : ViewClickListener {
    override fun onViewClick(v: View) {
        data.feedBackIcon?.link?.let {
            it.postLinkEvent()
        }
    }
}
