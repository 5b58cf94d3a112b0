/*
 * Describes one payment option whose raw Int type is never converted to a Type constant here.
 */
package com.rendazo.sscm.data

data class PayWayData(
    val icon: String?,
    val name: String?,
    val type: Int?,
){
    enum class Type(val value: Int) {
        AliPay(1),
        WXPay(2)
    }
}
