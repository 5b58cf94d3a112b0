/*
 * Describes an answer to a question: its text, author and recipient info, comments, keyword and
 * recommendation lists, and links. List fields default to empty lists, the rest to null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.LinkData

data class AnswerData(
    val content: String? = null,
    val commentList: List<CommentData>? = mutableListOf(),
    val gmtCreate: String? = null,
    val id: Long? = null,
    val type: Int? = null,//内容类型 TYPE_USER / TYPE_SOCK_PUPPET / TYPE_AI
    val questionId: Long? = null,
    val replyLink: LinkData? = null,
    val toUserInfo: AigcUserInfo? = null,
    val userInfo: AigcUserInfo? = null,
    val keywordList: List<ColumnData>? = mutableListOf(),
    val recommendList: List<ColumnData>? = mutableListOf(),
    val recommendContent: String? = null,
    val total: Int? = null,
    val answerDetaiLink: LinkData? = null
) {
    /**
     * type is a plain Int, so values other than these can still arrive and are not rejected here.
     */
    companion object {
        const val TYPE_USER = 0
        const val TYPE_SOCK_PUPPET = 10
        const val TYPE_AI = 100
    }
}
