package com.rendazo.sscm.dorlerio.data

/**
 * 通用数据模型
 */
data class ShopAreaCommonData(
    val modelType: Int?,   //模块关联数据类型
    val list: List<ShopAreaItemData>?,
    val fields: List<ModuleInputItemData>?,
)
