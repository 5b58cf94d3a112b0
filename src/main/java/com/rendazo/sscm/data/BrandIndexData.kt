package com.rendazo.sscm.data

import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.LinkData

/**
 * 品牌首页
 */
data class BrandIndexData(
    val columns: List<ColumnData>?,
    val opArea: BrandMainOpAreaData?,
    val search: List<BrandMainSearchBannerItemData>?,
    val hotSearches: List<HotSearchesItemData>?,
    val defOrderType: Int?,// 默认排序 1:上新;2:热销(历史销量)
    val link: LinkData?,
)
