/*
 * Describes one item with nullable texts, a link, an Int type, a creation string and a nested
 * child list.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class MeLocationAssetsModuleItemData(
    val poiName: String?,
    val icon: String?,
    val image: String?,
    val link: LinkData?,
    val type: Int?,
    val gmtCreate: String?,
    val reportAssts: List<MeLocationAssetsModuleItemChildData>?
) {
    /**
     * The constants' Int codes can be matched against the nullable type field.
     */
    enum class EntryType(val type: Int) {
        Arround(1),
        Assess(2)
    }
}
