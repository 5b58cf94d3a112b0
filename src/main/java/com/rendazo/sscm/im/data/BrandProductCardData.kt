/*
 * Brand product card fields, all nullable with null defaults so a card can be built from partial
 * data.
 */
package com.rendazo.sscm.im.data

import com.rendazo.android.common.data.LinkData

data class BrandProductCardData(
    val brandId: String? = null,
    val icon: String? = null,
    val iconTagText: String? = null,
    val title: String? = null,
    val type: String? = null,
    val tags: List<String>? = null,
    val statusText: String? = null,
    val price: String? = null,
    val priceCompelText: String? = null,
    val link: LinkData? = null
)
