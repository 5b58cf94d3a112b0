/*
 * Holds one live comment: its text and the poster's user name, both nullable.
 */
package com.rendazo.sscm.live.data

data class LiveCommentData(
    val content: String?,
    val userName: String?
)
