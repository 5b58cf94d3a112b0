/*
 * Upload state for one task: code holds a status, progress holds 0–100, and data holds the
 * returned link.
 */
package com.rendazo.sscm.uploader.data

data class UploadInfo (
    var code : Int?,// 0:正常上传 1:上传中 -1:上传异常，返回后直接提示上传失败
    var progress : Int?,// 0-100进度
    var msg : String?,
    var data : String?,// 返回成功后的链接，
    var extra : String?,
    var taskId : String?
) {
    /**
     * Values for code: every failure is negative and split by cause, and INIT is 200.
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
