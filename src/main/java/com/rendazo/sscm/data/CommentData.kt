/*
 * Holds one comment with its author, target user, reply link and answers.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

/**
 * Every field may be null; answerList starts as an empty mutable list.
 */
data class CommentData(
    val content: String? = null,
    val answerId: Long? = null,
    val answerList: MutableList<AnswerData>? = mutableListOf(),
    val gmtCreate: String? = null,
    val id: Long? = null,
    val questionId: Long? = null,
    val replyLink: LinkData? = null,
    val toUserInfo: AigcUserInfo? = null,
    val userInfo: AigcUserInfo? = null,
)
