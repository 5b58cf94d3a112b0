/*
 * Describes one topic video entry by image, link, tag, title and desc, each nullable.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class FindPageTopicVideoData(
    val image: String?,
    val link: LinkData?,
    val tag: String?,
    val title: String?,
    val desc: String?
)
