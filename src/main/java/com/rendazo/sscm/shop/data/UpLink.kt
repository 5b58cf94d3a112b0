/*
 * Holds an optional icon, name and link, and every field defaults to null.
 */
package com.rendazo.sscm.shop.data

import com.rendazo.android.common.data.LinkData

data class UpLink(
    val icon: String? = null,
    val name: String? = null,
    val link: LinkData? = null
)
