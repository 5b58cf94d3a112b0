/*
 * Attribute task with no upload step: execute goes straight to the inherited saveShopAttr, and the
 * getters give the base class the constructor values it received.
 */
package com.rendazo.sscm.shop.ui.collect.task

import androidx.lifecycle.LifecycleOwner
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Section
import kotlinx.coroutines.CoroutineScope

class PassThroughAttrTask(
    private val scope: CoroutineScope,
    private val lifecycleOwner: LifecycleOwner,
    private val shopId: Long,
    private val section: Section,
    private val item: Item,
    private val listener: TaskListener
) : AttrTask(
    scope, lifecycleOwner, shopId, section, item, listener
) {
    /**
     * No status or progress is set before the save starts.
     */
    override fun execute() {
        saveShopAttr()
    }

    override fun getItem(): Item = item

    override fun getListener(): AttrTaskListener = listener

    override fun getScope(): CoroutineScope = scope

    override fun getShopId(): Long = shopId
}
