/*
 * Holds one quick entry's text, icon string and link, all nullable.
 */
package com.rendazo.sscm.im.data

import com.rendazo.android.common.data.LinkData

data class IMQuickEntryData(
    val text: String?,
    val link: LinkData?,
    val icon: String?
)
