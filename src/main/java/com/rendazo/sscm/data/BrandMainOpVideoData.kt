/*
 * Nullable video entry data: link, title, video URL, icon and cover image.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class BrandMainOpVideoData(
    val link: LinkData?,
    val videoTittle: String?,
    val videoUrl: String?,
    val videoIcon: String?,
    val cover: String?
)
