/*
 * Holds the content of one SKU info-filling page: button and intro text, images, help and example
 * links, this period's sample package, and the nested report form.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.ConsumerPackageData
import com.rendazo.android.common.data.ImageData
import com.rendazo.android.common.data.LinkData

/**
 * Only desc is non-null; needCheck and isBenefit are nullable Booleans, so null is a third state
 * callers must handle.
 */
data class SkuFillInfoPageData(
    val button: String?,//按钮文案
    val desc: String,//介绍文案
    val pkgShowResp: ConsumerPackageData?,//本期派样包信息
    val link: LinkData?,//问号跳转链接
    val needCheck: Boolean?,//是否需要前一页填写申请信息
    val reportItemConfigRes: SkuFillInfoPageInputData?,//优惠门店信息申报页面数据
    val timeImage: ImageData?,//派样时间icon
    val centerBigImage: ImageData?,//中间大图
    val tipImage: ImageData?,//中间大图下的提示
    val slideLink: ColumnData?,
    val isBenefit: Boolean?,
    val exampleLink: BrandIntroductionPageLinkData?
)
