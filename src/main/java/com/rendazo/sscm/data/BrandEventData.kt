package com.rendazo.sscm.data

import com.rendazo.android.common.data.ImageData
import com.rendazo.android.common.data.LinkData

/**
 * 品牌列表页-活动模块
 */
data class BrandEventData(
    val cover: ImageData?,
    val link: LinkData?,
)
