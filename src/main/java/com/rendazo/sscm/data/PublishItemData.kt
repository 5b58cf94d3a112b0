/*
 * Pairs a nullable image URL with a nullable link.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class PublishItemData(
        val imageUrl: String?,
        val link: LinkData?,
)
