/*
 * Image attribute task whose save step does no remote work: it marks the item as submitted
 * successfully and notifies the listener at once.
 */
package com.rendazo.sscm.shop.ui.collect.task

import androidx.lifecycle.LifecycleOwner
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Section
import com.rendazo.sscm.shop.data.SubmitStatus
import kotlinx.coroutines.CoroutineScope

class ImageSubmitAttrTask(
    scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    shopId: Long,
    section: Section,
    item: Item,
    listener: TaskListener
) : ImageAttrTask(
    scope, lifecycleOwner, shopId, section, item, listener
) {
    /**
     * This override replaces the inherited save, so the status change and notification are all
     * that happen here.
     */
    override fun saveShopAttr() {
        item.selfSubmitStatus = SubmitStatus.SUCCESS
        listener.onTaskChanged(item)
    }
}
