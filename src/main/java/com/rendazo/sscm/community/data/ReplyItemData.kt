package com.rendazo.sscm.community.data

import com.rendazo.android.common.data.LinkData

/**
 * Holds one reply as received, with every field nullable; like and likeNum are var so the shared
 * like handling through CommSelectorInter can update this object in place.
 */
data class ReplyItemData(
    val commentId: Long?, // 评论id
    val replyId: Long?, // 回复id
    val city: String?, // 地址
    val commentTime: String?, // 评论时间
    val content: String?, // 评论内容
    var like: Boolean?, // 点赞状态
    var likeNum: Long?, // 总点赞数
    val replyUserId: Long?, // 被回复用户id
    val replyUserName: String?, // 被回复用户名称
    val userAvatar: String?, // 用户头像
    val userId: Long?, // 用户id
    val userIdentity: Int?, // 用户身份
    val userIdentityText: String?, // 用户身份标签
    val userName: String?, // 用户名称
    val userLink: LinkData?, // 跳转
    val replyTotalNum: Int?, // 总回复数
    val inPerson: Boolean?//是否是笔主
) : CommSelectorInter {

    /**
     * A missing like state reads as not liked.
     */
    override fun getLike(): Boolean {
        return like ?: false
    }

    /**
     * A missing count reads as 0.
     */
    override fun getLikeNum(): Long {
        return likeNum ?: 0
    }

    override fun setLike(like: Boolean) {
        this.like = like
    }

    /**
     * Stores num exactly as given, with no check against negative values.
     */
    override fun setLikeNum(num: Long) {
        this.likeNum = num
    }
}
