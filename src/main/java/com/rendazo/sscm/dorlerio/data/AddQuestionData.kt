/*
 * Carries a question to add: report instance, wait time, type and optional link.
 */
package com.rendazo.sscm.dorlerio.data

import com.rendazo.android.common.data.LinkData

data class AddQuestionData(
    val reportInstanceId: Long?,
    val waitTime: Int?,
    val type: Int,
    val link: LinkData?
)
