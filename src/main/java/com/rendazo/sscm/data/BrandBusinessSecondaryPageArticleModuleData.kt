/*
 * Holds an article module's title, desc, more, link and article list; every field is nullable.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.Article
import com.rendazo.android.common.data.LinkData

data class BrandBusinessSecondaryPageArticleModuleData(
    val title: String?,
    val desc: String?,
    val more: String?,
    val link: LinkData?,
    val articleList: List<Article>?
)
