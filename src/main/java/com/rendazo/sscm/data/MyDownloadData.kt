/*
 * Describes one downloadable file and its metadata. Only typeId and typeName are non-null, so
 * every other field may be missing.
 */
package com.rendazo.sscm.data

data class MyDownloadData(
    val downloadUrl: String?,
    val fileGenTime: String?,
    val fileExtension: String?,
    val icon: String?,
    val fileName: String?,
    val fileSize: Long?,
    val id: Long?,
    val reportInstanceId: Long?,
    val status: Int?,
    val sha1: String?,
    val type: Int?,
    val typeId: Int,
    val typeName: String,
) {
    /**
     * Named codes for the type and status values.
     */
    companion object {
        const val TYPE_REPORT = 1
        const val TYPE_SURROUNDING_DATA = 2

        const val STATUS_GENERATING = 1
        const val STATUS_GENERATED = 2
    }
}
