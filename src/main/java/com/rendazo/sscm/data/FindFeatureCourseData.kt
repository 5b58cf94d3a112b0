/*
 * Describes one entry by an optional title, description, image string and link.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class FindFeatureCourseData(
    val title: String?,
    val desc: String?,
    val image: String?,
    val link: LinkData?
)
