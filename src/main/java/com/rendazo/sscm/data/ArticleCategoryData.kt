/*
 * Holds one article category; its Int fields default to 0, but the name and both timestamps have
 * no default and must be passed.
 */
package com.rendazo.sscm.data

data class ArticleCategoryData(
    /**
     * 删除状态
     */
    var deletedStatus: Int = 0,
    /**
     * 展示顺序
     */
    var displayOrder: Int = 0,
    /**
     * 创建时间
     */
    var gmtCreate: String?,
    /**
     * 修改时间
     */
    var gmtModified: String?,

    var id: Int = 0,

    var name: String?
)
