/*
 * Holds the sections of one find page as one immutable value; every section may be null except
 * appArticle, which must always be supplied.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.BannerData
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.HeaderData

data class FindPageData(
    val head: HeaderData?,
    val bannerList: List<BannerData>?,
    val columnList: List<ColumnData>?,
    val appCourse: FindCourseData?,
    val kol: FindKolData?,
    val appArticle: FindArticleData
)
