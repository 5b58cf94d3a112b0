/*
 * Bundles an optional title, detail, picture URL and link; every field defaults to null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class HomeTopPopData(
    val title: String? = null,
    val detail: String? = null,
    val pictureUrl: String? = null,
    val link: LinkData? = null
)
