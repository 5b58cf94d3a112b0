package com.rendazo.sscm.data

import com.rendazo.android.common.data.ColumnData

/**
 *
 * @ClassName: PaySettlementModuleData
 * @Description: 推荐卡片
 */

data class PaySettlementModuleData(
    // 标题
    val title: String?,
    // 推荐卡片 右侧查看更多
    val more: ColumnData?,
    // 类型，item类型跟随
    val type: String?,
    // 卡片组件
    val items: List<PaySettlementModuleItemData>?
)
