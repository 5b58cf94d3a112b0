/*
 * Pairs a type string that defaults to empty with an optional CallLiveChatData payload.
 */
package com.rendazo.sscm.data

class CallLiveChatParam(
    val type: String? = "",
    val data: CallLiveChatData?
)
