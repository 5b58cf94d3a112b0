/*
 * Groups nullable page values: background, links, goods text, tags, tips, URL and video.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

/**
 * link is typed Any?, so its runtime type must be checked before use.
 */
data class BrandIntroPageDataV4(
        val backgroundUrl: String?,
        val detailLink: LinkData?,
        val exampleLink: ExampleData?,
        val goodsIntroduce: String?,
        val goodsName: String?,
        val link: Any?,
        val tags: List<String>?,
        val tips: List<String>?,
        val url: String?,
        val video: String?,
        val goodsId: String?
)
