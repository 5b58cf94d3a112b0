package com.rendazo.sscm.data

import com.rendazo.android.common.data.ConsumerPackageData
import com.rendazo.android.common.data.LinkData

/**
 * 品牌详情页
 */
data class BrandInfoData(
    val button: String?, // 底部CTA按钮上文案
    val desc: String?,
    val exampleLink: ExampleData?, //案例查看入口跳转链接
    val goodsId: String?, //品牌商品id
    val goodsName: String?, //品牌商品名称
    val isBenefit: Boolean?, // 权益区是否显示：true显示-投放后权益、false不显示
    val link: ExampleData?, //页面跳转链接
    val operationList: List<BrandIntroInfoData>?, //详情内容
    val reportItemConfigRes: SkuFillInfoPageInputData?,
    val pkgShowResp: ConsumerPackageData?, //权益信息
    val vipLink: LinkData?, //权益跳转链接-vip权益点击跳转链接（VIP卡片点击、去兑换点击、VIP权益浮窗卡片点击）
)
