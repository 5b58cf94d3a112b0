package com.rendazo.sscm.im.data

import com.rendazo.android.common.data.LinkData

/**
 * Every text line, the image and the link may be null, so each card slot must handle a missing
 * value.
 */
data class ShopProductCardData(
    val shopCode: String?,
    val firstText: String?,// 第一行文字
    val image: String?,// 图片
    val secondText: String?,// 第二行文字
    val secondText2: String?,// 第二行文字
    val thirdLeftText: String?,// 第三行文字 左
    val thirdRightText: String?,// 第三行文字 右
    val fourthText: String?,// 第四行文字
    val rentStatusText: String?,// 出租状态文案
    val advantage: String?,// 优势
    val link:LinkData?,// 卡片点击事件
)
