/*
 * Pairs image and video media with integer codes 1 and 2.
 */
package com.rendazo.sscm.community.data

/**
 * Desc: 媒体类型
 */
enum class CommunityMediaType(val type: Int) {
    IMAGE(1), VIDEO(2)
}
