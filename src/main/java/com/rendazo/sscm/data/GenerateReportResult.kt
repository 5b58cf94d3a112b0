/*
 * Report-generation result; all three fields are nullable and default to null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class GenerateReportResult(
    val reportInstanceId: Long? = null,
    val waitTime: Int? = null,
    val link: LinkData? = null
)
