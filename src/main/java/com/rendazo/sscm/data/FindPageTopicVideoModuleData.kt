/*
 * Pairs an optional header with an optional list of topic video entries in modelList.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.HeaderData

data class FindPageTopicVideoModuleData(
    val head: HeaderData?,
    val modelList: List<FindPageTopicVideoData>?
)
