/*
 * Holds mutable settings for choosing or capturing media: a type code, image and video counts, and
 * video duration and size bounds.
 */
package com.rendazo.android.common.data

/**
 * Only mediaType and videoMaxSize have no defaults, so every construction must pass them.
 */
data class MediaConfigData(
    var mediaType:Int,
    var isOpenCamera: Boolean = false,
    var imgNum:Int = 0,
    var videoNum:Int =0,
    var isWithSelectVideoImage: Boolean = false,  //是否照片视频都选
    var videoMaxDuration: Int = 60,
    var videoMinDuration: Int = 1,
    var videoMaxSize: Long,
    var videoMinSize: Long = 0L,
)
