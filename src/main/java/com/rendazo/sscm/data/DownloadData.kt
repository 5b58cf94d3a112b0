/*
 * Describes a downloadable file; only title is fixed, while the other fields can be reassigned.
 */
package com.rendazo.sscm.data

data class DownloadData(
    val title: String?,
    var file: String?,
    var size: String?,
    var mime: String?,
    var url: String?
)
