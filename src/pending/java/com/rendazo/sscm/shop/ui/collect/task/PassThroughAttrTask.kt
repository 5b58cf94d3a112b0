package com.rendazo.sscm.shop.ui.collect.task

import androidx.lifecycle.LifecycleOwner
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Section
import kotlinx.coroutines.CoroutineScope

class PassThroughAttrTask(
    override val scope: CoroutineScope,
    private val lifecycleOwner: LifecycleOwner,
    override val shopId: Long,
    private val section: Section,
    override val item: Item,
    override val listener: TaskListener
) : AttrTask(
    scope, lifecycleOwner, shopId, section, item, listener
) {
    /**
     * Nothing to upload here, so the attribute is saved straight away with no progress or status
     * steps.
     */
    override fun execute() {
        saveShopAttr()
    }
}
