/*
 * Task for items that have no file to upload. execute goes straight to AttrTask.saveShopAttr, and
 * the getters return the constructor values that the base save logic reads. AttrTaskExecutor uses
 * it for every dictType other than image and video.
 */
package com.rendazo.sscm.shop.ui.collect.task

import androidx.lifecycle.LifecycleOwner
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Section
import kotlinx.coroutines.CoroutineScope

class SimpleAttrTask(
    private val scope: CoroutineScope,
    private val lifecycleOwner: LifecycleOwner,
    private val shopId: Long,
    private val section: Section,
    private val item: Item,
    private val listener: AttrTaskListener
) : AttrTask(scope, lifecycleOwner, shopId, section, item, listener) {

    override fun execute() {
        saveShopAttr()
    }

    override fun getItem(): Item = item

    override fun getListener(): AttrTaskListener = listener

    override fun getScope(): CoroutineScope = scope

    override fun getShopId(): Long = shopId

}
