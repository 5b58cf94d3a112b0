/*
 * Groups an optional header, article list and list of category-with-articles entries, all
 * nullable.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.Article
import com.rendazo.android.common.data.HeaderData

data class FindArticleData(
    val head: HeaderData?,
    val articleList: List<Article>?,
    val categoryList: List<FindArticleCategoryData>?
)
