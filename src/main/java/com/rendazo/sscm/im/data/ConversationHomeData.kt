/*
 * Groups identity, message and chat data; only the message list defaults to empty rather than
 * null.
 */
package com.rendazo.sscm.im.data

data class ConversationHomeData(
    val imIdentityList: List<ImIdentify>? = null,
    val msgList: List<SystemConversation>? = mutableListOf(),
    val chat: ChatData? = null
)
