/*
 * Holds one configurable form field: its display and input kinds, option values, current value,
 * unit, limit and required flag, plus an attached InputController at runtime. The nested enums
 * pair constant names with string codes.
 */
package com.rendazo.sscm.dorlerio.data

import com.rendazo.sscm.dorlerio.ui.claim.vbuilder.InputController

/**
 * fieldValue and limit are var, so an entry can be edited in place; inputController is transient
 * and is excluded from Java serialization.
 */
data class ModuleInputItemData(
    val displayType: String?,
    val values: List<String>?,
    val fieldCode: String?,
    val fieldName: String?,
    var fieldValue: String?,
    val unit: String?,
    var limit: Int?,
    val dictType: String?,
    val dictValue: String?,
    val inputType: String?,
    val isRequired: Int?,//是否必填
    val hint: String?,//输入框placeHolder
    val desc: String?,
    @Transient
    var inputController: InputController? = null
) {
    enum class Type(val value: String) {
        Input("input"),
        Single("single"),
        Multi("multiple"),
        Image("image"),
        Video("video"),
        RenderRatio("input_sex"),
        Industry("industry"),
        Hidden("hidden"),
        Fence("fence")
    }

    enum class DisplayType(val value: String) {
        Picker("picker"),
        Grid("grid"),
    }

    enum class InputType(val value: String) {
        Text("text"),
        Float("float"),
        Number("number")
    }

    /**
     * This no-argument overload passes no controller, so the duplicate's inputController is null
     * while every other field matches.
     */
    fun copy() = ModuleInputItemData(
        displayType,
        values,
        fieldCode,
        fieldName,
        fieldValue,
        unit,
        limit,
        dictType,
        dictValue,
        inputType,
        isRequired,
        hint,
        desc
    )
}
