/*
 * Carries comment text with a course id and name; all three arguments are required, though each
 * may be null.
 */
package com.rendazo.sscm.data

data class CommentAddData(
    val content: String?,
    val courseId: Long?,
    val courseName: String?,
)
