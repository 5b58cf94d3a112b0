/*
 * Handles a click on a drawer menu entry by recording a link-track event for MainActivity's page
 * and then posting the entry's link, if it has one.
 */
package com.rendazo.sscm.ui.adapter

import android.view.View
import com.rendazo.sscm.data.MeMenuData
import com.rendazo.sscm.help.LinkClickTracker
import com.rendazo.sscm.ui.main.MainActivity
import app.ext.postLinkEvent
import listeners.ViewClickListener

class HomeDrawerMenuItemClickListener(private val data:MeMenuData): ViewClickListener {
    override fun onViewClick(v: View) {
        LinkClickTracker.uploadLinkTrack(MainActivity.pageId, data.name, data.link)
        data.link?.postLinkEvent()
    }
}
