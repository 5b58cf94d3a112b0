/*
 * Pairs an optional category with a required, reassignable article list.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.Article

data class FindArticleCategoryData(
    val category: ArticleCategoryData?,
    var articleList: List<Article>
)
