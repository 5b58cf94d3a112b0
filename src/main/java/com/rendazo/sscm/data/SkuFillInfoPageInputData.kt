/*
 * Describes one report form page: id, titles, submit text and conditional input fields, with a
 * maximum number and its description.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ConditionalInputData

/**
 * goodsId is a var with a transient backing field, so it is set after construction and not
 * serialized.
 */
data class SkuFillInfoPageInputData(
    val id: Long?,//页面id
    @Transient var goodsId: String?,
    val name: String?,//模板名称
    val code: String?,//蓝参code
    val pageTitle: String?,//页面标题文案
    val desc: String?,//简介信息
    val buttonText: String?,//提交按钮文案
    val inputList: List<ConditionalInputData>?,//交件
    val maxNumberDesc: String?,
    val maxNumber: Int?
)
