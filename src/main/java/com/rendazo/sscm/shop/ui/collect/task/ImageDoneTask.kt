/*
 * Marks an image item whose upload is already finished as successfully submitted and notifies the
 * listener, in place of the inherited save step.
 */
package com.rendazo.sscm.shop.ui.collect.task

import androidx.lifecycle.LifecycleOwner
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Section
import com.rendazo.sscm.shop.data.SubmitStatus
import kotlinx.coroutines.CoroutineScope

class ImageDoneTask(
    scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    shopId: Long,
    section: Section,
    item: Item,
    listener: AttrTaskListener
) : ImageAttrTask(scope, lifecycleOwner, shopId, section, item, listener) {

    /**
     * Nothing is uploaded or saved here; the item only moves to SUCCESS and the listener sees the
     * change.
     */
    override fun saveShopAttr() {
        getItem().selfSubmitStatus = SubmitStatus.SUCCESS
        getListener().onTaskChanged(getItem())
    }
}
