/*
 * Holds one comment with its author, location, time, text, nested replies and like state, and
 * exposes the nullable like fields through CommSelectorInter.
 */
package com.rendazo.sscm.community.data

import com.rendazo.android.common.data.LinkData

data class CommentItemData(
    val commentId: Long?,
    val city: String?,
    val commentTime: String?,
    val content: String?,
    var like: Boolean?,
    var likeNum: Long?,
    var replyResp: ReplyResp?,
    val userAvatar: String?,
    val userId: Long?,
    val userIdentity: Int?,
    val userIdentityText: String?,
    val userName: String?,
    val userLink: LinkData?,
    val inPerson: Boolean?
) : CommSelectorInter {

    /**
     * A null like reads as false and a null likeNum reads as 0, so callers of these getters never
     * get null.
     */
    override fun getLike(): Boolean {
        return like ?: false
    }

    override fun getLikeNum(): Long {
        return likeNum ?: 0L
    }

    override fun setLike(like: Boolean) {
        this.like = like
    }

    override fun setLikeNum(num: Long) {
        likeNum = num
    }
}
