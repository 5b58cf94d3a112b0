/*
 * Carries a greeting title and list; first defaults to false when omitted.
 */
package com.rendazo.sscm.im.data

data class IMGreetingData(
    val first:Boolean? = false,
    val greetingTitle:String?,
    val greetingList:List<String>?,
)
