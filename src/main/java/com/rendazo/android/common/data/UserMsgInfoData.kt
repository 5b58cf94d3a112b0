package com.rendazo.android.common.data

/**
 * The user's message summary; totalUnRead is the unread count shown on the badge.
 */
data class UserMsgInfoData(
    val totalUnRead: Int? = null,
)
