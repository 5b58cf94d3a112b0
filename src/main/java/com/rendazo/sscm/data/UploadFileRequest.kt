/*
 * Describes one file upload as an immutable value; compression and file deletion default to off.
 */
package com.rendazo.sscm.data

data class UploadFileRequest(
    val type: Int,
    /**本地文件路径*/
    val path: String,
    val extra: String,
    val callbackName: String?,
    /**标记是否需要压缩*/
    val compress: Boolean = false,
    /**标记是否需要删除文件*/
    val deleteFile: Boolean = false,
)
