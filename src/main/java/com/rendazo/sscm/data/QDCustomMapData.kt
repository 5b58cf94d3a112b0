/*
 * Plain value holder whose fields are all nullable; only icon can be reassigned, and isCreateMap
 * defaults to false.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class QDCustomMapData(
    var icon: String? = null,
    val name: String? = null,
    val link: LinkData? = null,
    val mapId: String? = null,
    val isCreateMap: Boolean? = false,
    val selectIcon: String? = null,
)
