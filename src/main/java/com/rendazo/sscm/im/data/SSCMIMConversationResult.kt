/*
 * Wraps a ConversationInfo list with nullable isFinished and nextSeq values.
 */
package com.rendazo.sscm.im.data

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo

data class SSCMIMConversationResult(
    val isFinished: Boolean?,
    val nextSeq: Long?,
    val conversationList: List<ConversationInfo>?
)
