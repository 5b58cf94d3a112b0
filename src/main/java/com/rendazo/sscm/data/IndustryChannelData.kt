package com.rendazo.sscm.data

/**
 * 业务赛道
 *
 * @property channels 赛道名称
 * @property show 是否展示
 */
data class IndustryChannelData(
    val channels: List<String>?,
    val show: Boolean?
)
