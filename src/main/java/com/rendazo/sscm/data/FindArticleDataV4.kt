/*
 * Holds an optional header and an optional article list stored as resourceList.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.Article
import com.rendazo.android.common.data.HeaderData

data class FindArticleDataV4(
    val head: HeaderData?,
    val resourceList:List<Article>?
)
