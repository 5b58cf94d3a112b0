/*
 * Holds one list item: a submission's audit and display status, author, cover image and size, read
 * and like counts, shop details and two links. Every field is nullable, so an absent value stays
 * null; only likeNum and isLike are var, so a like can be updated in place.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class PageItemData(
    val auditStatus: Int?,
    val auditStatusText: String?,
    val city: String?,
    val id: Long?,
    val isFeatured: Int?,
    val isPublic: Int?,// 是否公开
    var likeNum: Long?,
    var isLike: Boolean?,// 是否点赞
    val minCoverUrl: String?,
    val readNum: Long?,
    val source: Int?,// 数据来源
    val status: Int?,
    val statusText: String?,
    val submitId: Long?,
    val title: String?,
    val type: Int?,// 店铺类型
    val userAvatar: String?,
    val userId: Long?,
    val userName: String?,
    val coverWidth: Int? = null,
    val coverHeight: Int? = null,
    val link: LinkData?,

    val headLink: LinkData?,

    val shopArea : String? = null,// 商铺面积
    val shopMonthlyRent : String? = null,// 商铺月租金
    val isAuthenticate : Int? = null,// 是否认证
)
