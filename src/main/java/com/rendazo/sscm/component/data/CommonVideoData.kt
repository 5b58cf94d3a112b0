/*
 * Holds one video record: ids, titles, cover, file, path, URL and duration, with an optional link
 * and creation and modification times.
 */
package com.rendazo.sscm.component.data

import com.rendazo.android.common.data.LinkData

/**
 * Only desc and link may be null; every other field, including the string time stamps, is
 * required.
 */
data class CommonVideoData (
    val desc: String?,
    val gmtCreate: String,
    val gmtModified: String,
    val id: Int,
    val link: LinkData?,
    val linkId: Int,
    val linkImageUrl: String,
    val pageTitle: String,
    val title: String,
    val type: Int,
    val videoCoverUrl: String,
    val videoFileName: String,
    val videoId: String,
    val videoPath: String,
    val videoTime: String,
    val videoUrl: String
)
