/*
 * Holds invite and coupon details; every property is mutable and nullable, defaulting to empty
 * text, false or zero, with args defaulting to null.
 */
package com.rendazo.sscm.data

data class InviteInfo(
    var inviteCode: String? = "",
    var couponExist: Boolean? = false,
    var couponTitle: String? = "",
    var couponDescribe: String? = "",
    var discount: Int? = 0,
    var inviteExist: Boolean? = false,
    var inviteDescribe: String? = "",
    var invitePic: String? = "",
    var inviteTitle: String? = "",
    var args: MutableList<String>? = null,
)
