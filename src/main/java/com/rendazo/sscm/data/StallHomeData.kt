/*
 * Groups the stall home data: a type list that starts empty, three columns, heat data and two
 * links, all nullable.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.LinkData

data class StallHomeData(
    val poiTypeList: MutableList<TypeData>? = mutableListOf(),
    val upload: ColumnData? = null,
    val vip:ColumnData? = null,
    val peopleHeat: PeopleHeatData? = null,
    val usedUpLink: LinkData? = null,
    val recordLink: LinkData? = null,
    val feedBackIcon: ColumnData? = null
)
