/*
 * Holds one comment's author id, name, avatar and content, all nullable.
 */
package com.rendazo.sscm.data

data class RecommendSubjectSectionCommentData(
    val userId: Long?,
    val username: String?,
    val avatar: String?,
    val content: String?
)
