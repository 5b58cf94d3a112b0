/*
 * Describes an article entry for a multi-layout list adapter. itemType chooses the layout from how
 * many cover images the article has.
 */
package com.rendazo.android.common.data

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 文章
 */
data class Article(
    val author: String?,
    val articleId: Long,//articleId
    var clickCount: Int?,
    var contentType: Int?,
    var cover: ImageData?,//封面
    var coverList: List<ImageData>?,
    val createTime: String?,
    val formattedClickCount: String?,
    val id: Long?,
    val questionId: Long?,
    val tags: List<String>?,
    val time: String?,
    val title: String?,
    val link: LinkData?,
    val lat: Double?,
    val lng: Double?,
    val avatar: String?,
    val clickCountFormat: String?,
    val content: String?,
    val image: String?,
    val publishTimeFormat: String?,
    val tag: String?,
    val videoName: String?,
    val videoTimeFormat: String?,
    val videoUrl: String?,
    val keywordList: List<String>?
) : MultiItemEntity {

    companion object {
        const val ITEM_TYPE_SINGLE_PICTURE = 1
        const val ITEM_TYPE_MULTI_PICTURE = 2
    }

    /**
     * Null or empty coverList gives ITEM_TYPE_SINGLE_PICTURE (1). Sizes 1 or 2 also give 1, and 3
     * or more give ITEM_TYPE_MULTI_PICTURE (2). Because coverList is a var, the type is recomputed
     * on every read and changes if the list is replaced.
     */
    override val itemType: Int
        get() {
            if (coverList?.isNotEmpty() == true) {
                if ((coverList?.size ?: 0) >= 3) {
                    return ITEM_TYPE_MULTI_PICTURE
                }
                return ITEM_TYPE_SINGLE_PICTURE
            }
            return ITEM_TYPE_SINGLE_PICTURE
        }
}
