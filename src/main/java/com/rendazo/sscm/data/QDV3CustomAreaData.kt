/*
 * Carries a custom area's optional title, QDV3Service menu, link and image URL.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

import java.util.ArrayList

data class QDV3CustomAreaData(
    val title: String? = null,
    val menu: List<QDV3Service>? = ArrayList(),
    val link: LinkData?,
    val imageUrl: String?,
)
