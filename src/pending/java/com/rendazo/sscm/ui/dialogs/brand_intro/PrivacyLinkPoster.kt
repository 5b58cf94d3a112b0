/*
 * A function object that takes an index and posts a link event for the privacy column at that
 * index.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import app.ext.postLinkEvent
import json.JsonHelper
import com.rendazo.android.common.data.ColumnData
import com.rendazo.sscm.data.WebData

class PrivacyLinkPoster(
    private val privacyList: MutableList<ColumnData>,
    private val strList: MutableList<String>
) :
    (Int) -> Unit {
    private fun openPrivacyLink(id: Int) {
        val data = privacyList.getOrNull(id)
        val link = data?.link
        // The params hold the strList entry at the same index as JSON, or WebData(null) if there
        // is no entry; if the column or its link is missing, nothing is posted.
        link?.params =
            JsonHelper.instance.toJsonSafely(WebData(strList.getOrNull(id)))
        if (link != null) {
            postLinkEvent(link)
        }
    }

    override fun invoke(p1: Int) {
        openPrivacyLink(p1)
    }
}
