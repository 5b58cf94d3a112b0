/*
 * Groups the top-area sections of one response into a holder whose properties are all var and
 * nullable, so any section may be missing or replaced after construction; callers must null-check
 * each before use.
 */
package com.rendazo.sscm.entity

import androidx.annotation.Keep
import com.rendazo.android.common.data.BannerData
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.ImageLinkData

@Keep
data class HomeTopData(
    var indexTopBanner: IndexTop?,
    var mainColumn: TopItemData?,
    var project: TopItemData?,
    var store: TopItemData?,
    var serve: TopItemData?,
    var subColumn: TopItemData?,
    var slideMenu: List<ImageLinkData>?,
    var searchContent: SearchContent?,
    var isGuide: Boolean?,
    var bannerList: List<BannerData>?,//首页支持bannerList格式
    var operationContent: List<ColumnData>?,//首页支持operationContent格式
    var operation: List<ColumnData>?,//首页支持operation格式
    var live: HomeLiveData?,//直播
    var waterfallFlowTitle: String?//首页瀑布流标题
)
