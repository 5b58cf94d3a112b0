/*
 * Media kinds for the post media screen, with codes starting at 1 rather than 0.
 */
package com.rendazo.sscm.community.data

/**
 * 帖子图片视频界面媒介类型
 */
enum class VideoDetailsMediaType(val type: Int) {
    IMAGE(1),
    VIDEO(2)
}
