/*
 * Pairs a question and answer, each with optional avatar and name.
 */
package com.rendazo.sscm.data

data class QuestionAnswerContentItemData(
    val questionAvatar: String?,
    val questionName: String?,
    val question: String?,
    val answerAvatar: String?,
    val answerName: String?,
    val answer: String?
)
