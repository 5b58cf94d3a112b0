/*
 * Data holder with a read-only nullable link, plus a nullable name and live-item list that can be
 * reassigned.
 */
package com.rendazo.sscm.entity

import com.rendazo.android.common.data.LinkData

data class HomeLiveData(
    val link: LinkData?,
    var name: String?,
    var liveList: List<HomeLiveItemData>?,
)
