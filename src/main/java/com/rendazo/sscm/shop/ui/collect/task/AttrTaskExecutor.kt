/*
 * Starts the save task for an item and replaces any earlier one. Each call first cancels the task
 * stored in item.selfAttrTask, then picks a new task type from dictType, stores it on the item and
 * runs it. As a result, the item only keeps its latest task.
 */
package com.rendazo.sscm.shop.ui.collect.task

import androidx.lifecycle.LifecycleOwner
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Section
import kotlinx.coroutines.CoroutineScope

/**
 * 字段任务执行器
 */
object AttrTaskExecutor {

    fun execute(
        scope: CoroutineScope,
        lifecycleOwner: LifecycleOwner,
        shopId: Long,
        section: Section,
        item: Item,
        listener: AttrTaskListener
    ) {
        LogUtils.log("AttrTaskExecutor|execute: cancelTask = ${item.selfAttrTask}")
        // 取消老任务
        item.selfAttrTask?.cancel()
        // 创建新任务，执行任务
        item.selfAttrTask = when {
            // Image items upload as images only when selfIsImage is true; otherwise they use
            // VideoUploadTask, the same as video items.
            item.dictType == Item.DictType.IMAGE.value -> {
                if (item.selfIsImage) {
                    ImageAttrTask(scope, lifecycleOwner, shopId, section, item, listener)
                } else {
                    VideoUploadTask(scope, lifecycleOwner, shopId, section, item, listener)
                }
            }
            item.dictType == Item.DictType.VIDEO.value -> {
                VideoUploadTask(scope, lifecycleOwner, shopId, section, item, listener)
            }
            else -> {
                // Every other dictType only saves values and has no file upload.
                SimpleAttrTask(scope, lifecycleOwner, shopId, section, item, listener)
            }
        }
        LogUtils.log("AttrTaskExecutor|execute: newTask: ${item.selfAttrTask}")
        item.selfAttrTask?.execute()
    }

}
