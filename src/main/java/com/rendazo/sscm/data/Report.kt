/*
 * Describes one report: cover, title, digest, link, hot count, tags and author; only id can be
 * reassigned.
 */
package com.rendazo.sscm.data

data class Report(
    var id:Long?,

    val coverImage:String?,

    val original:Int?,

    val title:String?,

    val digest:String?,
    val reportUrl:String?,
    val hot:Int?,
    val tags:String?,
    val author:String?
)
