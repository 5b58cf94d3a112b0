package com.rendazo.sscm.ui.dialogs.brand_intro

import app.common.ui.JsonHelper
import app.ext.postLinkEvent
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.data.WebData

/** Opens the privacy link at the clicked index, passing the matching text as web params. */
internal class PrivacyLinkBinder(
    private val privacyList: List<ColumnData>,
    private val strList: List<String>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        bindPrivacyLink(index)
    }

    fun bindPrivacyLink(index: Int) {
        // An out-of-range index or an item without a link posts nothing.
        val link: LinkData? = privacyList.getOrNull(index)?.link
        link?.apply {
            // This writes params on the shared LinkData in the list; a missing text still posts,
            // with WebData built from null.
            params = JsonHelper.instance.toJsonSafely(WebData(strList.getOrNull(index)))
        }?.let { postLinkEvent(it) }
    }
}
