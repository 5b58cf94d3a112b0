/*
 * Posts the popup data's link as a link event when the popup root is clicked; a null link does
 * nothing.
 */
package com.rendazo.sscm.ui.view

import android.view.View
import app.ext.postLinkEvent
import com.rendazo.sscm.data.HomeTopPopData
import listeners.ViewClickListener

class RootClickListener(private val topPopData: HomeTopPopData) : ViewClickListener {
	override fun onViewClick(v: View) {
		topPopData.link?.postLinkEvent()
	}
	
}
