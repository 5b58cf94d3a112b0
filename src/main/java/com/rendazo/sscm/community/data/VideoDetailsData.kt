/*
 * Holds the details of one video post: its text, media and card lists, author, tags, engagement
 * counts, the viewer's like, favorite and follow state, and links to complain, edit or open the
 * author's page.
 */
package com.rendazo.sscm.community.data

import com.rendazo.android.common.data.LinkData

/**
 * Counts, like, favorite and follow flags, isAuthor and followType are var, so they can change in
 * place on this instance; the rest are fixed once built, and only publishTime, title, userAvatar
 * and userName are non-null.
 */
data class VideoDetailsData(
    val city: String?,
    val fileList: List<FileItemDate>?,
    val cardList: List<CardItemData>?,
    var commentNum: Long?,
    val content: String?,
    val coverUrl: String?,
    var favoriteNum: Long?,
    val id: Long?,
    var isFavorite: Boolean?,
    var isFollow: Boolean?,
    var isLike: Boolean?,
    var likeNum: Long?,
    val publishTime: String,
    val submitId: Long?,
    val tags: List<Tag>?,
    val title: String,
    val userAvatar: String,
    val userId: Long?,
    val userName: String,
    var isAuthor: Boolean?,
    var followType: Int?,
    val complaintLink: LinkData?, //投诉商家
    val updateLink: LinkData?, //去编辑
    val userLink: LinkData?, //跳转个人主页
    val code: String?,
)
