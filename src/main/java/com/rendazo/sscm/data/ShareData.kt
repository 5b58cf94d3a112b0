/*
 * Mutable share payload; check defaults to false, and every other field is nullable and must be
 * passed explicitly.
 */
package com.rendazo.sscm.data

data class ShareData(
    var id: String?,
    var type: String?,
    var target: String?,
    var check: Boolean = false,

    var title: String?,
    var desc: String?,
    var cover: String?,
    var url: String?,
    var page: String?
)
