package com.rendazo.sscm.data

/**
 * @param updatedTips 提示语
 * @param updatedTimestamp 时间戳
 */
data class QaUpdateQuestion(
    val updatedTips: String? = null, // 提示语
    val updatedTimestamp: Long? = null // 时间戳
)
