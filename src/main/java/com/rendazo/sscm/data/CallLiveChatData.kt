/*
 * Carries one nullable id, used as the type of CallLiveChatParam's data field.
 */
package com.rendazo.sscm.data

class CallLiveChatData(val id: String?)
