/*
 * Carries one banner's cover, name, pixel size, url and link, with a type string.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class BrandIntroductionPageBannerData(
    val cover: String?,
    val name: String?,
    val type: String?,
    val width: Int?,
    val height: Int?,
    val url: String?,
    val link: LinkData?
){
    /**
     * String values for the type field that mark video and image banners.
     */
    companion object {
        // 视频
        const val TYPE_VIDEO = "video"
        // 图片
        const val TYPE_PICTURE = "image"
    }
}
