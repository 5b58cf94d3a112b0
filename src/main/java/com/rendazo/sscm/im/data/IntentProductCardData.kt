/*
 * Holds the nullable fields of a product card: icon, title, message text, bottom tags, three
 * titled content slots and a link.
 */
package com.rendazo.sscm.im.data

import com.rendazo.android.common.data.LinkData

data class IntentProductCardData(
    val id: String?,
    val icon: String?,
    val bottomTags: String?,
    val messageContent: String?,
    val title: String?,
    val leftContent: String?,
    val leftContentTitle: String?,
    val middleContent: String?,
    val middleContentTitle: String?,
    val rightContent: String?,
    val rightContentTitle: String?,
    val link: LinkData?,
)
