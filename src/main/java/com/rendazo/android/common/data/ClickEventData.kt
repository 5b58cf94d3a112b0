package com.rendazo.android.common.data

/**
 * 统计用数据
 */
data class ClickEventData(
    val pageId: String?,//页面id
    val refId : String?,//来源页id
    val moduleId: String?,//模块id
    val btnId: String?//具体按钮id
)
