/*
 * Publish progress codes from compression through upload; only compression failure is negative
 * (-1).
 */
package com.rendazo.sscm.community.data

/**
 * Desc: 发布进度
 */
enum class CommunityStatus(val type: Int) {
    COMPRESS_START(0), COMPRESSING(1), COMPRESS_SUCCESS(2), COMPRESS_FAILED(-1), UPLOAD_START(3), UPLOADING(
        4
    ),
    UPLOAD_SUCCESS(5), UPLOAD_FAILED(6)
}
