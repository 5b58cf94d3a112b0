/*
 * Carries one upload task's status code, progress and message, plus the result file's URL, name,
 * size and type, and a width and height that default to null.
 */
package com.rendazo.sscm.uploader.data

data class UploadMulCommunityInfo(
    var code: Int?,
    var progress: Int?,
    var msg: String?,
    var fileUrl: String?,
    var taskId: String?,
    var fileName: String?,
    var fileSize: Double?,
    var fileType: Int?,
    var width: Int? = null,
    var height: Int? = null
) {
    /**
     * Status values for code: zero is success, negatives name a failure kind, and 1, 2 and 200
     * mark ongoing or initial states.
     */
    companion object {
        val SUCCESS = 0
        val INIT = 200
        val FAILURE = -1
        val FAILURE_VIDEO_SHORT = -2
        val FAILURE_UPLOAD = -3
        val FAILURE_COMPRESS = -4
        val UPLOADING = 1
        val COMPRESSING = 2
    }
}
