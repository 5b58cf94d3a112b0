/*
 * Holds invite and view counts, membership and a background string, plus a bitmap that alone stays
 * reassignable.
 */
package com.rendazo.sscm.data

import android.graphics.Bitmap

data class MarketReportViewInfo(
    val inviteCnt: Int?,
    val isMember: Boolean?,
    val reportViewCnt: Int?,
    val background: String?,
    var backgroundBitmap: Bitmap?
)
