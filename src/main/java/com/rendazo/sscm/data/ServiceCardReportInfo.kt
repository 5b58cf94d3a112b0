/*
 * Nullable texts, colour, link and picture for a chat report card, plus a numeric group id.
 */
package com.rendazo.sscm.data

data class ServiceCardReportInfo(
    val chatReportActionText: String?,
    val chatReportActionTextColor: String?,
    val chatReportDesc: String?,
    val chatReportLink: String?,
    val chatReportNote: String?,
    val chatReportPicture: String?,
    val chatReportTitle: String?,
    val groupId: Long?
)
