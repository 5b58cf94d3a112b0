/*
 * Holds one find page split into article modules, banners, columns, courses, a topic video module,
 * a featured video module and articles.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.BannerData
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.HeaderData

/**
 * Unlike FindPageData, every field here may be null, so callers check each section before use.
 */
data class FindPageDataV4(
    val head: HeaderData?,
    val articleModuleList: List<FindPageContentModuleData>?,
    val bannerList: List<BannerData>?,
    val columnList: List<ColumnData>?,
    val appCourse: FindCourseData?,
    val special: FindPageTopicVideoModuleData?,
    val video: FindPageFeaturedVideoModuleData?,
    val article: FindArticleDataV4?
)
