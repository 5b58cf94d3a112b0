package com.rendazo.sscm.data

/**
 * 行业报告数据
 *
 * @property id id
 * @property title 标题
 * @property coverImage 封面图
 * @property author 作者
 * @property tags 标签
 * @property hot 热门
 * @property reportUrl 文章链接
 * @property digest 推荐语
 * @property original 原创
 */
data class IndustryReportData(
    val author: String?,
    val coverImage: String?,
    val digest: String?,
    val hot: Int?,
    val id: Long?,
    val original: Int?,
    val reportUrl: String?,
    val tags: String?,
    val title: String?
)
