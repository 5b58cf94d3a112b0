package com.rendazo.sscm.dorlerio.data

import com.rendazo.android.common.data.LinkData

/**
 * 认领提交结果数据
 */
data class DorleRioClaimSubmitResultData(
    val id: Long?,
    val msg: String?,
    val notice: String?,
    val name: String?,
    val link: LinkData?
)
