/*
 * Pairs an integer card type code with its content held as a plain string.
 */
package com.rendazo.sscm.im.data

data class CardData(val type: Int,val obj:String)
