/*
 * Pairs a nullable name and value with an optional link.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class PropertyData(
        val name: String?,
        val value: String?,
        val link: LinkData?,
)
