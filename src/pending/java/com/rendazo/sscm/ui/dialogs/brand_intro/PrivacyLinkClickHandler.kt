/*
 * Maps an index to opening that privacy link, after storing the same-index string as WebData JSON
 * in the link's params.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.data.ColumnData
import com.rendazo.sscm.data.WebData
import app.permission.GsonUtils
import util.openLink

internal class PrivacyLinkClickHandler(
    private val privacyList: List<ColumnData>,
    private val strList: List<String>
) : (Int) -> Unit {
    override fun invoke(index: Int) = openPrivacyLink(index)

    /** 打开对应位置的隐私链接，以 WebData 的 JSON 作为链接参数 */
    private fun openPrivacyLink(position: Int) {
        // An out-of-range index or a null link opens nothing, while a missing string still yields
        // WebData(null).
        privacyList.getOrNull(position)?.link?.apply {
            this.params = GsonUtils.toJsonSafely(WebData(strList.getOrNull(position)))
        }?.openLink()
    }
}
