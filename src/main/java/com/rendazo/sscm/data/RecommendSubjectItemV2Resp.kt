/*
 * Groups subject, chapter and section text with two LinkData links and an optional nested comment.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

/**
 * Only commentDesc is non-null, so it must always be supplied.
 */
data class RecommendSubjectItemV2Resp(
    val subjectId: Long?,
    val sectionId: Long?,
    val chapterName: String?,
    val time: String?,
    val introduce: String?,
    val cover: String?,
    val sectionName: String?,
    val subjectName: String?,
    val isPay: String?,
    val commentDesc: String,
    val subjectLink: LinkData?,
    val detailLink: LinkData?,
    val comment: RecommendSubjectSectionCommentData?
)
