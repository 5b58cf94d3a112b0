/*
 * Holds optional title, name, prefix and suffix text with one required, non-null link.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class PrivacyData(
        val title: String? = null,
        val name: String? = null,
        val prefix: String? = null,
        val suffix: String? = null,
        val link: LinkData,
)
