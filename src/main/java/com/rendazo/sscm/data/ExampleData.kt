package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

/**
 * 结构说明：
 * cardCode
 * string
 * 卡code ，这个可获取购买卡的详细信息
 * desc
 * string
 * 描述
 * icon
 * string
 * 图标
 * title
 * string
 * 标题
 */

data class ExampleData(
    val cardCode: String?,
    val desc: String?,
    val icon: String?,
    val link: LinkData?,
    val title: String?
)
