/*
 * Serves as an (Int) -> Unit callback that opens the privacy link at a tapped position, with
 * JSON-encoded page data attached.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.data.ColumnData
import com.rendazo.sscm.data.WebData
import app.common.ui.JsonHelper
import utils.navigate

class PrivacyShowAction(
    private val privacyList: List<ColumnData>,
    private val strList: List<String>
) : (Int) -> Unit {
    fun openPrivacyLink(position: Int) {
        // An out-of-range position or a null link skips navigation, while a missing string still
        // navigates, with null passed to WebData.
        privacyList.getOrNull(position)?.link?.also {
            val data = WebData(strList.getOrNull(position))
            it.params = JsonHelper.toJson(data)
        }?.let {
            it.navigate()
        }
    }

    override fun invoke(position: Int) = openPrivacyLink(position)
}
