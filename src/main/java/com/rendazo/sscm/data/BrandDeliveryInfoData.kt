package com.rendazo.sscm.data

import com.rendazo.sscm.entity.NameValueEntity

/**
 * 品牌详情交付信息区域模块
 */
data class BrandDeliveryInfoData(
    val title: String?,
    val dataList: List<NameValueEntity>?,
    val more: BrandIntroductionPageLinkData?,
)
