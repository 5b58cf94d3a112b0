/*
 * Immutable entry pairing optional text, a link and user info, all defaulting to null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class AigcFindItem(
    val content: String? = null,

    val link: LinkData? = null,

    val userInfo: AigcUserInfo? = null
)
