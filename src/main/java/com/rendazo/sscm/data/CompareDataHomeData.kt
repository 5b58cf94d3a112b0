/*
 * Holds an optional QDCustomAreaData and LinkData; both default to null, so either can be omitted.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class CompareDataHomeData(
    val reportArea: QDCustomAreaData? = null,//单店对比数据入口模块
    val usedUpLink: LinkData? = null//已消耗权益中展示的权益URL跳转字段
)
