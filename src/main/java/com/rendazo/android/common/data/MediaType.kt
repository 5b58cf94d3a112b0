package com.rendazo.android.common.data

/**
 * Look values up by type, not ordinal: IMAGE has type 1 but ordinal 0.
 */
enum class MediaType (val type: Int) {
    IMAGE(1),//只拍照
    VIDEO(2),//只录视频
    IMAGE_VIDEO(3),//拍照和视频都可以
}
