/*
 * Describes one featured video entry as nullable strings plus a LinkData; the fields ending in
 * Format are String, so no arithmetic applies to them.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class FindPageFeaturedVideoData(
    val author: String?,
    val avatar: String?,
    val clickCountFormat: String?,
    val content: String?,
    val image: String?,
    val link: LinkData?,
    val publishTimeFormat: String?,
    val tag: String?,
    val title: String?,
    val videoName: String?,
    val videoTimeFormat: String?,
    val videoUrl: String?
)
