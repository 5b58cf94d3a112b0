/*
 * Describes one report entry with its texts, action links, download details and a numeric
 * generation status.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class MeLocationAssetsModuleItemChildData(
    val title: String?,// 报告标题
    val tag: String?,// 标签
    val reportLink: LinkData?,// 报告详情链接
    val meetProfessor: LinkData?,// 请教专业
    val evaluate: LinkData?,// 评估
    val dateStr: String?,// 日期
    val gmtCreate: String?,// 生成时间
    val content: String?,// 描述

    val industry: String?,
    val image: String?,
    val reportId: Long?,
    val status: Int?,
    val statusStr: String?,
    val statusDesc: String?,
    val downloadable: Boolean?,
    val downloadLink: LinkData?,
    val stdQuestionId: String?,

    ) {
    /**
     * Names the values that status can hold. Nothing here converts status, so callers compare it
     * with these numbers, and any other number matches no entry.
     */
    enum class ReportStatus(val status: Int) {
        Generating(1),// 生成中
        Generated(2),// 已生成
    }
}
