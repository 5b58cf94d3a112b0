/*
 * Base for a task that saves one collected item's attributes for a shop to the server. Subclasses
 * supply the scope, shop id, item and listener through the abstract getters and call saveShopAttr.
 * That call marks the item UPLOADING, launches the request in the scope, then writes SUCCESS or
 * ERROR and a message back onto the item and notifies the listener. cancel stops the running job
 * and raises the cancelled flag, which subclasses check in their own callbacks.
 */
package com.rendazo.sscm.shop.ui.collect.task

import androidx.lifecycle.LifecycleOwner
import app.res4.StringIds
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.shop.data.AttrData
import com.rendazo.sscm.shop.data.BatchSaveShopAttrData
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Section
import com.rendazo.sscm.shop.data.SubmitStatus
import com.rendazo.sscm.shop.http.Http
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

abstract class AttrTask(
    private val scope: CoroutineScope,
    private val lifecycleOwner: LifecycleOwner,
    private val shopId: Long,
    private val section: Section,
    private val item: Item,
    private val listener: AttrTaskListener
) {

    /**
     * A random UUID with the dashes removed, created on first use. ImageAttrTask passes it to
     * ObsUploader both when uploading and when cancelling, so the two calls refer to the same
     * upload.
     */
    protected val taskId: String by lazy {
        UUID.randomUUID().toString().replace("-", "")
    }
    /**
     * Set by cancel and read by subclass callbacks that may still arrive afterwards, so those
     * callbacks can drop results from a replaced task.
     */
    protected val cancelled: AtomicBoolean = AtomicBoolean(false)

    /**
     * Holds the job from the latest saveShopAttr call so that cancel can stop it.
     */
    private var job: Job? = null

    abstract fun execute()

    open fun cancel() {
        job?.cancel()
        cancelled.set(true)
    }

    protected open fun saveShopAttr() {
        // The status is set before the launch so the item already shows as uploading while the
        // request is pending.
        getItem().selfSubmitStatus = SubmitStatus.UPLOADING
        job = getScope().launch {
            val result = RetrofitUtil.requestForBaseResponse {
                val list = ArrayList<AttrData>()
                // Image, video and boolean items, and fields with no children (the collect page's
                // sections list their fields themselves), send their own single value. Other types
                // send one entry per child.
                if (getItem().childList == null ||
                    getItem().dictType == Item.DictType.IMAGE.value ||
                    getItem().dictType == Item.DictType.VIDEO.value ||
                    getItem().dictType == Item.DictType.BOOL.value) {
                    list.add(AttrData(getItem().code, getItem().name, getItem().value))
                } else {
                    getItem().childList?.forEach {
                        list.add(AttrData(it.code, it.name, it.value))
                    }
                }
                val data = BatchSaveShopAttrData(getShopId(), list)
                // The batch holds the shop id and the list of code, name and value entries, and it
                // is sent as a JSON string.
                val param = GsonUtils.toJson(data)
                Http.appService.saveShopAttr(param.toString())
            }
            // If the job was cancelled meanwhile, all item updates and the listener call are
            // skipped, so a replaced task cannot overwrite the status of the newer one.
            if (isActive) {
                // Code 0 with data true is the only success case; code 0 with any other data shows
                // a generic server error string.
                if (result.code == 0) {
                    if (result.data == true) {
                        getItem().selfSubmitStatus = SubmitStatus.SUCCESS
                    } else {
                        getItem().selfSubmitStatus = SubmitStatus.ERROR
                        getItem().selfMessage = Utils.getApp().getString(StringIds.network_server_error)
                    }
                } else if (result.code == 401) {
                    getItem().selfSubmitStatus = SubmitStatus.ERROR
                    // On 401 the task posts 1 to the "http-user-expired" event bus channel and
                    // leaves selfMessage unchanged.
                    LiveEventBus.get<Int>("http-user-expired").post(1)
                } else {
                    getItem().selfSubmitStatus = SubmitStatus.ERROR
                    // For other failure codes, a message built from the item name is preferred,
                    // and the server's msg is used only when the name is null.
                    getItem().selfMessage = if (getItem().name != null) {
                        "${getItem().name}保存出错"
                    } else {
                        result.msg
                    }
                }
                getListener().onTaskChanged(getItem())
            }
        }
    }

    abstract fun getScope(): CoroutineScope

    abstract fun getShopId(): Long

    abstract fun getItem(): Item

    abstract fun getListener(): AttrTaskListener

    companion object

}
