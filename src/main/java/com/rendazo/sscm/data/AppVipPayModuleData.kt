/*
 * Holds a VIP pay module's title, its "more" column entry and an optional mutable list of items.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ColumnData

data class AppVipPayModuleData(
    val title: String?,
    val more: ColumnData,
    val items: MutableList<AppVipPayModuleItemData>?
)
