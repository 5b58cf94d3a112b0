/*
 * Bundles one page's data as an immutable value: text and price strings, three link objects, four
 * lists of banner items, share and package data, and a button flag.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.AppShareReqData
import com.rendazo.android.common.data.ConsumerPackageData

/**
 * Every property is nullable and has no default, so each argument must be passed, even as null,
 * and every read needs a null check.
 */
data class BrandIntroductionPageData(
    val id: Long?,
    val code: String?,
    val name: String?,
    val remark: String?,
    val showPrice: String?,
    val salePrice: String?,
    val price: String?,
    val pricePre: String?,
    val priceSuffix: String?,
    val buyNumberFormatter: String?,
    val cover: String?,
    val type: Int?,
    val couponDesc: String?,
    val appShareReq: AppShareReqData?,
    val onlineLink: BrandIntroductionPageLinkData?,
    val exampleLink: BrandIntroductionPageLinkData?,
    val nextLink: BrandIntroductionPageLinkData?,
    val bannerResList: List<BrandIntroductionPageBannerData>?,
    val introduceImageList: List<BrandIntroductionPageBannerData>?,
    val companyImageList: List<BrandIntroductionPageBannerData>?,
    val bottomBannerList: List<BrandIntroductionPageBannerData>?,
    val pkgShowResp: ConsumerPackageData?,
    val bottomButtonShow: Boolean?
)
