/*
 * Mutable share details; every field is nullable and has no default, so each one must be passed.
 */
package com.rendazo.sscm.data

data class ShareInfo(
    var couponDescribe: String?,
    var couponExist: Boolean?,
    var discount: Int?,
    var reportTitle: String?,
    var shareCode: String?,
    var shareDescribe: String?,
    var sharePic: String?
)
