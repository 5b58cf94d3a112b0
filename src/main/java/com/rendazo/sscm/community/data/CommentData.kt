/*
 * Immutable page of comments with its paging counters; the comment list itself may be null.
 */
package com.rendazo.sscm.community.data

data class CommentData(
    val current: Int,//当前页
    val hitCount: Boolean,
    val pages: Int,//总页数
    val data: List<CommentItemData>?,
    val searchCount: Boolean,
    val size: Int,
    val total: Int//总数
)
