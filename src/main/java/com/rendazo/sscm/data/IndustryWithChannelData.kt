package com.rendazo.sscm.data

/**
 * 品类频道数据
 *
 * @property channel 品类频道
 * @property industryRespList 品类列表
 */
data class IndustryWithChannelData(
    val channel: IndustryChannelData?,
    val industryRespList: List<IndustryData>?
)
