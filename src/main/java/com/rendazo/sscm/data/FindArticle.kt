/*
 * Bundles a nullable article list with three integer counters that default to zero.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.Article

data class FindArticle(
    var current: Int=0,
    var data: List<Article>? = null,
    var size: Int=0,
    var total: Int=0
)
