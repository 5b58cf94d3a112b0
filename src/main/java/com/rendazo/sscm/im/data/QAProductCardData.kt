/*
 * Holds a Q&A card's title, location, answerer name, avatar, answer text and link; all default to
 * null.
 */
package com.rendazo.sscm.im.data

import com.rendazo.android.common.data.LinkData

data class QAProductCardData(
    val title: String? = null,
    val location: String? = null,
    val answerUserName: String? = null,
    val answerAvatar: String? = null,
    val answerContent: String? = null,
    val link: LinkData? = null,
)
