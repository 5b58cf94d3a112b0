/*
 * On a tap, tracks the content's link, then opens it with the flipper's shown hint text added as
 * the keyword.
 */
package com.rendazo.sscm.ui.home.v7

import android.util.Pair
import android.view.View
import android.widget.TextView
import com.rendazo.sscm.entity.SearchContent
import com.rendazo.sscm.help.LinkTracker
import listener.ViewClickListener
import utils.DensityUtils
import web.UrlUtils

class SearchClickListener(
    private val content: SearchContent?,
    private val fragment: Home7Fragment
) : ViewClickListener {

    override fun onViewClick(v: View) {
        val linkData = content?.link?.copy()
        LinkTracker.upload(Home7Fragment.pageId, null, linkData)
        val url = linkData?.url
        // setupSearchFlipper only adds TextViews; with no hints the flipper has no current child
        // and the keyword is empty.
        val search = (fragment.binding.flipper.currentView as? TextView)?.text?.toString().orEmpty()
        val n_url = UrlUtils.appendParams(url, Pair("keyword", search))
        // The keyword URL is written back so handleLink opens it instead of the bare link.
        linkData?.url = n_url
        // With no content or link, the tap is still tracked but nothing opens.
        if (linkData != null) {
            DensityUtils.handleLink(linkData)
        }
    }
}
