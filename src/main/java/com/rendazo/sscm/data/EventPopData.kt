/*
 * Describes an event popup: an image, a required link, optional coupons and text, and a mutable
 * bgRes that stays null until it is set.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

/**
 * dialogId
 * id
 * 模板Id
 * pictureUrl
 * 图片地址
 * templateType
 * integer
 * 模板类型
 * title
 * string
 * 模板标题
 */
data class EventPopData(
    val dialogId: Long?,
    val pictureUrl: String?,
    val link: LinkData,

    var bgRes: Int? = null,

    val coupons:List<EventCouponData>? = null,

    val templateType: Int? = null,
    val title: String? = null,
    val content: String? = null
) {
    /**
     * Values for templateType, which is nullable and defaults to null.
     */
    companion object {
        const val TYPE_EVENT_DIALOG = 1
        const val TYPE_EVENT_TEXT = 2
        const val TYPE_EVENT_TOP_IMAGE = 3
    }
}
