/*
 * Holds one quick-reply text, nullable and null by default.
 */
package com.rendazo.sscm.im.data

data class QuickReplyData(
    val content: String? = null
)
