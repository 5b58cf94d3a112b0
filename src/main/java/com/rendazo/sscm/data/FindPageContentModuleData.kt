/*
 * Describes a module with an optional tab, tag, type string and article list.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.Article

data class FindPageContentModuleData(
    val tab: UIModuleContentTabData?,
    val tag: String?,
    val type: String?,
    val itemList: List<Article>?
) {
    companion object {
        /**
         * Names two type strings, article and video, but the type field stays an unchecked String.
         */
        enum class ContentType(val type: String) {
            Article("article"), Video("video")
        }
    }
}
