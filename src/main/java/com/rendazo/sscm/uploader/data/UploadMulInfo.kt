/*
 * Carries one upload task's status code, progress and message, with its result held as a single
 * string in data.
 */
package com.rendazo.sscm.uploader.data

data class UploadMulInfo(
    var code: Int?,
    var progress: Int?,
    var msg: String?,
    var data: String?,
    var taskId: String?
) {
    /**
     * Same numbers as UploadMulCommunityInfo's codes, but these are separate fields.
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
