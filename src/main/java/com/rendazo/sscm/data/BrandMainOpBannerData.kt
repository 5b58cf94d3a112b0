/*
 * Nullable fields describing a banner block, its items and a link.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class BrandMainOpBannerData(
    val name: String?,
    val type: Int?,
    val backgroundUrl: String?,
    val list: List<BrandMainOpBannerItemData>?,
    val link: LinkData?
) {

    /**
     * Int codes that the type field may match.
     */
    enum class Type(val type: Int) {
        RANK(1),
        BANNER(2),
        FINANCING_INFORMATION(3)
    }
}
