/*
 * Describes one attached file of a community post by name, size, type code, URL and pixel size,
 * plus per-upload state that includes a separate video cover.
 */
package com.rendazo.sscm.community.data

/**
 * Every field after height is JVM transient, so Java serialization skips it; a new instance starts
 * as a local image at the compression-start status.
 */
data class CommunityFileList(
    var fileName: String? = null,
    var fileSize: Double? = 0.0,
    var fileType: Int? = CommunityMediaType.IMAGE.type,
    var fileUrl: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    @Transient var taskId: String? = null,
    @Transient var documentSource: Int? = CommunityDocumentSource.LOCAL.type,
    @Transient var isCover: Boolean? = false,
    @Transient var status: Int? = CommunityStatus.COMPRESS_START.type,
    @Transient var progress: Int? = 0,
    @Transient var msg: String? = null,
    @Transient var listener: CommunityUpLoadListener? = null,
    @Transient var videoCoverSize: Double? = 0.0,
    @Transient var videoCoverName: String? = null,
    @Transient var videoCoverUrl: String? = null,
    @Transient var videoCoverDocumentSource: Int? = CommunityDocumentSource.LOCAL.type
)
