/*
 * Single-method callback contract that implementers use to receive progress-updated media data
 * items.
 */
package com.rendazo.sscm.dorlerio.ui.claim.task

import com.rendazo.sscm.dorlerio.data.CMMediaData

/**
 * 任务监听器
 * - [item]进度有更新的cmMedia数据
 */
interface TaskListener {

    fun onItemChanged(item: CMMediaData)
}
