/*
 * One search banner entry: nullable text paired with a nullable link.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class BrandMainSearchBannerItemData(
    val text: String?,
    val link: LinkData?
)
