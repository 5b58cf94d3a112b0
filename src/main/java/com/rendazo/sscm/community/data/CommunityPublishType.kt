/*
 * Codes image-text posts as 0 and video posts as 1.
 */
package com.rendazo.sscm.community.data

enum class CommunityPublishType(val type: Int) {
    IMAGE_TEXT(0), VIDEO(1)
}
