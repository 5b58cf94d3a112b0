package com.rendazo.sscm.entity

import androidx.annotation.Keep

/**
 * 首页：图片列表 --> 图片实体
 */
@Keep
data class ImageEntity(val width: Int? = 0, val height: Int? = 0, val url: Any?)
