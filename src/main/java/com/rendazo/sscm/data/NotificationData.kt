/*
 * Carries a notification's title, body and LinkData link, any of which may be null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class NotificationData(
    val title: String?,
    val body: String?,
    val link: LinkData?
)
