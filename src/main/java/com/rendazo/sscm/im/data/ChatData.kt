/*
 * Holds an optional icon string and an optional link, both null by default.
 */
package com.rendazo.sscm.im.data

import com.rendazo.android.common.data.LinkData

data class ChatData(val icon: String? = null, val link: LinkData? = null)
