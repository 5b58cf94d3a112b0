/*
 * Pairs an optional header with an optional list of featured video entries.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.HeaderData

data class FindPageFeaturedVideoModuleData(
    val head: HeaderData?,
    val resourceList: List<FindPageFeaturedVideoData>?
)
