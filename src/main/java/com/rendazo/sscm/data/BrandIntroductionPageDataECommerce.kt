/*
 * Holds the data for an e-commerce brand introduction page in one immutable value, grouping its
 * banner, price, specs, content modules, share request, four links, package, examples, spec dialog
 * and live section.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.AppShareReqData
import com.rendazo.android.common.data.ConsumerPackageData

/**
 * Every property is nullable and has no default, so callers must pass all fourteen arguments, null
 * included; equality and copy() compare all of them.
 */
data class BrandIntroductionPageDataECommerce(
    val id: Long?,
    val banner: BrandIntroTopBannerData?,
    val priceInfo: PriceInfoAreaData?,
    val specArea: SpecAreaData?,
    val dataList: List<UIModuleBrandIntroContentData>?,
    val appShareReq: AppShareReqData?,
    val questionLink: BrandIntroductionPageLinkData?,
    val onlineLink: BrandIntroductionPageLinkData?,
    val exampleLink: BrandIntroductionPageLinkData?,
    val nextLink: BrandIntroductionPageLinkData?,
    val pkgShowResp: ConsumerPackageData?,
    val industryList: List<DialogReportExampleData>?,
    val goodsPop: BrandIntroSpecDialogData?,
    val liveResp: BrandIntroLiveData?,
)
