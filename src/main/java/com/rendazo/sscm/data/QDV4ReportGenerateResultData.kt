/*
 * Holds the outcome of generating a report: a flag and a link, either of which may be null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class QDV4ReportGenerateResultData(
    val isGenerate: Boolean?,
    val link: LinkData?
)
