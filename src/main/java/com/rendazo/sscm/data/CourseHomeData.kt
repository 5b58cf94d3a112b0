/*
 * Groups a banner list, a course list and an optional play record into one value.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.BannerData

/**
 * Either list may be null, and playRecord is null when not passed.
 */
data class CourseHomeData(
    val banners: List<BannerData>?,
    val courses: List<CourseItemData>?,
    val playRecord: PlayRecord? = null
)
