/*
 * Combines an optional header, a list of brand config entries and a list of FindFeatureCourseData
 * entries, all nullable.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.BrandConfigData
import com.rendazo.android.common.data.HeaderData

data class FindCourseData(
    val head: HeaderData?,
    val courseList: List<BrandConfigData>?,
    val categoryList: List<FindFeatureCourseData>?
)
