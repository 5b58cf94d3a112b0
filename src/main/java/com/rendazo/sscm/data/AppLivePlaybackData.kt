/*
 * Immutable holder for one live playback page's text, shopping card and video URL, all nullable.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ColumnData

data class AppLivePlaybackData(
    val id: Long?,
    val pageTitle: String?,
    val title: String?,
    val description: String?,
    val commentHint: String?,
    val commentCountStr: String?,
    val shoppingCard: ColumnData?,
    val videoUrl: String?
)
