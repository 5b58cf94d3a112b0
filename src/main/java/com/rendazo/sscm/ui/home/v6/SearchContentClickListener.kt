/*
 * On click, it uploads a link-tracking record tagged with the home fragment's page id, then passes
 * the link to postLinkEvent.
 */
package com.rendazo.sscm.ui.home.v6

import android.view.View
import com.rendazo.sscm.data.HomeV6SearchContentData
import com.rendazo.sscm.help.LinkTracker
import com.rendazo.sscm.util.PageTracker
import listener.OnViewClickListener
import app.ext.postLinkEvent as openLink

class SearchContentClickListener(private val data: HomeV6SearchContentData?) : OnViewClickListener {

    override fun onViewClick(v: View) {
        LinkTracker.upload(PageTracker.getPageIdByPageName(Home6Fragment::class.java.name), null, data?.link)
        // Null data or a null link still sends the upload, but posts nothing.
        data?.link?.openLink()
    }
}
