/*
 * Holds an optional icon and link, made Parcelable by the parcelize plugin so it can be put in a
 * Bundle.
 */
package com.rendazo.sscm.data

import android.os.Parcelable
import com.rendazo.android.common.data.LinkData
import kotlinx.parcelize.Parcelize

@Parcelize
data class MsgCount(
    val icon: String? = null,
    val link: LinkData? = null
) : Parcelable
