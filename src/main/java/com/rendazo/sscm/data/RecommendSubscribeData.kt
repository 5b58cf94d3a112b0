/*
 * Plain holder for one recommended subscription item. Every field defaults to null, so it can be
 * built with any subset, and the counts stay strings.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class RecommendSubscribeData(
        val id: Long? = null,
        val link: LinkData? = null,
        val title: String? = null,
        val desc: String? = null,
        val cover: String? = null,
        val tag: String? = null,
        val sectionCount: String? = null,
        val sectionCountPre: String? = null,
        val sectionCountSuffix: String? = null,
        val subscribeCount: String? = null

)
