package com.rendazo.sscm.data

/**
 * 业务赛道
 *
 * @property id 品类ID
 * @property name 品类名称
 */
data class IndustryData(
    val id: Long?,
    val name: String?
)
