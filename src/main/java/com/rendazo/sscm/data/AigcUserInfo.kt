/*
 * Holds the display fields for one user (avatar, name, id, link, icon styling); every field is
 * nullable and defaults to null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class AigcUserInfo(
    val avatar: String? = null,
    val link: LinkData? = null,
    val identity: String? = null,
    val userId: Long? = null,
    val userName: String? = null,
    val isSelf: Int? = null,
    val icolor: String? = null,
    val ioutline: String? = null,
    val icon: String? = null
)
