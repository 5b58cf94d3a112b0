/*
 * Holds one configuration payload as nullable fields: category levels, fee entries,
 * recommendations, display strings and a history report link.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

/**
 * Every property is nullable and has no default, so each one must be passed, even if only as null.
 */
data class BusinessConfigData(
    //品类列表数据
    val formatCategoryRespList: List<MultiLevelData>?,
    val brandFeeList: List<InvestmentCostData>?,
    val recommendList: List<HotRecommendData>?,
    val recommend: HotRecommendData?,
    val searchTitle: String?,
    val title: String?,
    val desc: String?,
    val addressTitle: String?,
    val industryTitle: String?,
    val buttonTitle: String?,
    val buttonDesc: String?,
    val historyReportTitle: String?,
    val historyReportLink: LinkData?,
    val queryTextOne: String?,
    val queryTextTwo: String?,
    val queryTextThree: String?
)
