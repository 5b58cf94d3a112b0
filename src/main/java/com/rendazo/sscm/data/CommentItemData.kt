/*
 * Holds one comment with its author, text, counters and a nested CommentData list; every field is
 * nullable, so callers must handle absent values.
 */
package com.rendazo.sscm.data

data class CommentItemData(
    val avatar: String?,
    val commentCount: Int?,
    val commentList: List<CommentData>?,
    val content: String?,
    val gmtCreate: String?,
    val gmtModified: String?,
    val id: Int?,
    val isNice: Boolean?,
    val nice: Int?,
    val score: Int?,
    val tags: List<Any>?,
    val time: String?,
    val toUsername: String?,
    val top: Int?,
    val type: Int?,
    val username: String?
)
