package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.data.ColumnData
import com.rendazo.sscm.data.WebData
import app.permission.GsonUtils
import utils.DensityUtils

// Opens the link of the clicked privacy entry, passing its title as web params.
internal class BrandIntroV6PayDialogPrivacyLink(
    private val privacyList: List<ColumnData>,
    private val strList: List<String>,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // An out-of-range position or a column without a link opens nothing; a missing title still
        // opens the link.
        val column = privacyList.getOrNull(position)
        val link = column?.link
        val title = strList.getOrNull(position)
        link?.let {
            // Params are written onto the list's own link object, so they stay set on later
            // clicks.
            it.params = GsonUtils.toJsonSafely(WebData(title))
        }
        link?.let { DensityUtils.openLink(it) }
    }
}
