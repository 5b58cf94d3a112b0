package com.rendazo.sscm.community.data

/**
 * Every field is nullable, so callers must handle a missing count or flag.
 */
data class RefreshDetails(
    val commentNum: Long?, //评论量
    val favoriteNum: Long?, //收藏消息量
    val id: Long?, //消息id
    val isFavorite: Boolean?, //是否收藏消息
    val isFollow: Boolean?, //是否关注用户
    val isLike: Boolean?, //是否点赞消息
    val likeNum: Long? //消息点赞量
)
