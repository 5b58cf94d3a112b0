/*
 * Opens the privacy link at a tapped position, attaching the matching string as web parameters
 * before posting the link event.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import app.common.ui.JsonHelper
import app.ext.postLinkEvent
import com.rendazo.android.common.data.ColumnData
import com.rendazo.sscm.data.WebData

class PrivacyLinkOpener(
    private val privacyList: List<ColumnData>,
    private val strList: List<String>
) : Function1<Int, Unit> {
    override fun invoke(pos: Int) {
        // An out-of-range position or missing link returns quietly; a missing string still builds
        // WebData with null.
        val columnData = privacyList.getOrNull(pos) ?: return
        val linkData = columnData.link ?: return
        linkData.params = JsonHelper.toJsonSafely(
            WebData(strList.getOrNull(pos))
        )
        linkData.postLinkEvent()
    }

}
