/*
 * Holds a list of info card items with current, size and total counters, a title, link text and a
 * link, all nullable.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class MapPoiInfoCardListData(
    var current: Int? = null,
    var itemList: List<PoiInfoCardData>? = ArrayList(),
    var size: Int? = null,
    var total: Int? = null,
    var title: String? = null,
    var linkText: String? = null,
    var link: LinkData? = null
)
