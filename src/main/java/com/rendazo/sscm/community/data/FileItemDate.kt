/*
 * One file's name, Double size, integer type and URL, all nullable.
 */
package com.rendazo.sscm.community.data

data class FileItemDate(
    val fileName: String?,
    val fileSize: Double?,
    val fileType: Int?,
    val fileUrl: String?
)
