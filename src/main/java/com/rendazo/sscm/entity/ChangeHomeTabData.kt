/*
 * Pairs a home tab type with an optional link target.
 */
package com.rendazo.sscm.entity

import com.rendazo.android.common.data.LinkData

data class ChangeHomeTabData(
    val tabType: String?,
    val data: LinkData?,
)
