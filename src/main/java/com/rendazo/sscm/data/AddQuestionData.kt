/*
 * Immutable request data where only type is required and other fields may be null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class AddQuestionData(
    val reportInstanceId: Long?,
    val waitTime: Int?,
    val type: Int,
    val link: LinkData?,
)
