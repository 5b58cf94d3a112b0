/*
 * Card model for a multi-type adapter, where itemType selects how the card is shown and the
 * companion constants name its three expected values. Every other field is optional, and the lists
 * default to new empty mutable lists, so each card type can leave unused fields unset.
 */
package com.rendazo.sscm.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.LinkData

data class AigcCardData(
    override var itemType: Int,

    val content: String? = null,

    val answerList: MutableList<AnswerData>? = mutableListOf(),

    val gmtCreate: String? = null,

    val id: Long? = null,

    val questionId: Long? = null,

    val link: LinkData? = null,

    val replyLink: LinkData? = null,

    val toUserInfo: AigcUserInfo? = null,

    val userInfo: AigcUserInfo? = null,

    val poiName: String? = null,

    val unfoldLink: LinkData? = null,

    val index: Int? = null,

    val title: String? = null,

    val itemList: MutableList<AigcFindItem>? = mutableListOf(),

    val tagList: MutableList<ColumnData>? = mutableListOf(),
) : MultiItemEntity {

    /**
     * These are the values expected in itemType, but nothing in the class enforces them.
     */
    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_FIND = 1
        const val TYPE_NEW_TIP = 2
    }
}
