/*
 * Describes a top button by its background, name, jump link and columns, and every field is
 * nullable.
 */
package com.rendazo.sscm.entity

import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.LinkData

data class TopItemData(
    var background: String?,  //背景图
    var columnList: List<ColumnData>?,
    var link: LinkData?,  //跳转链接内容
    var name: String?  //按钮名称
)
