/*
 * Describes one capture request, and its companion constants give the two type values for image
 * and video.
 */
package com.rendazo.sscm.data

data class CameraRequest(
    val type: Int,
    val videoMinLength: Int,
    val silent: Boolean,
    val extra: String,
    val callbackName: String?,
    val compress: Boolean? = true,
    val deleteFile: Boolean = false,
) {

    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_VIDEO = 1
    }
}
