package com.rendazo.sscm.data

/**
 * 关键字搜索返回的数据元素
 */
data class KeywordSearchItem(
    val id: String?,// poi id，可能为空
    val name: String?,
    val location: String?,// 精度值，经度在前，纬度在后，逗号分隔
    val address: String?,
    val adname: String?,// 所在区县
    val cityname: String?,// 所在城市
    val pname: String?,// 所在省份
)
