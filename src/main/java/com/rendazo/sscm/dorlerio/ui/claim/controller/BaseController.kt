/*
 * Builds a form from a list of item data, then validates it and submits it. addItemView adds one
 * view per item and spaces each view by the type of the item added before it. fillFields turns the
 * items' controller values into a JSON fields object and a results map keyed by each value's key.
 * checkMediaReady and checkAllReady validate itemList through each item's input controller.
 * postSubmit sends a request string, writes the submitted values back into itemList on success,
 * and then calls the subclass's onSubmitSuccess.
 */
package com.rendazo.sscm.dorlerio.ui.claim.controller

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.dorlerio.data.CMKeyValueData
import com.rendazo.sscm.dorlerio.data.CMMediaData
import com.rendazo.sscm.dorlerio.data.ModuleInputItemData
import com.rendazo.sscm.dorlerio.http.Http
import com.rendazo.sscm.dorlerio.ui.claim.vbuilder.ValidationResult
import com.rendazo.sscm.dorlerio.ui.claim.vbuilder.VBuilderFactory
import com.rendazo.sscm.dorlerio.ui.claim.vbuilder.VBuilderListener
import dialog.LoadingDialog
import app.ext.ErrorReporter
import app.ext.dpToPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

abstract class BaseController(private val context: Context) : VBuilderListener {

    /**
     * The coroutine in postSubmit reads this after the save returns. When it is null or empty,
     * both check methods fail.
     */
    @Volatile
    var itemList: List<ModuleInputItemData>? = null

    /**
     * Holds the previous item added, used only to pick the next view's top margin. It is never
     * reset, so it carries over between calls and between view groups.
     */
    private var lastItemData: ModuleInputItemData? = null

    private val viewBuilder = VBuilderFactory(this)

    override fun onTypeChanged(newType: String) {}

    fun addItemView(itemData: ModuleInputItemData, viewGroup: ViewGroup) {
        val view = viewBuilder.createView(context, itemData)
        // When createView returns null, nothing is added and lastItemData keeps the earlier item.
        if (view != null) {
            val layoutParams: LinearLayout.LayoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The first child gets no top margin. For example, a text item after an image item
            // gets 6dp, and a text item after another text item gets 15dp.
            if (viewGroup.childCount > 0) {
                // Media items and grid-style single choices sit closer to the next item
                val margin = when {
                    lastItemData?.dictType == ModuleInputItemData.Type.Image.value -> 6.dpToPx()
                    lastItemData?.dictType == ModuleInputItemData.Type.Video.value -> 6.dpToPx()
                    lastItemData?.dictType == ModuleInputItemData.Type.Single.value && lastItemData?.displayType == ModuleInputItemData.DisplayType.Grid.value -> 6.dpToPx()
                    else -> 15.dpToPx()
                }
                layoutParams.topMargin = margin
            }
            lastItemData = itemData
            viewGroup.addView(view, layoutParams)
        }
    }


    @Throws(JSONException::class)
    fun fillFields(
        fieldsObj: JSONObject, list: List<ModuleInputItemData>?,
        resultsMap: HashMap<String, CMKeyValueData>
    ) {
        // A null list does nothing. An entry with an empty key or empty value is left out of both
        // the map and the JSON object.
        list?.forEach { data ->
            data.inputController?.keyValue?.let { kv ->
                val key = kv.key
                if (!key.isNullOrEmpty()) {
                    val value = kv.value
                    if (!value.isNullOrEmpty()) {
                        resultsMap[key] = kv
                        // A value that does not parse, such as "abc", gives null here. Any error
                        // from put is swallowed, which leaves resultsMap holding the entry while
                        // fieldsObj may lack it.
                        if (data.inputType == ModuleInputItemData.InputType.Float.value) {
                            runCatching {
                                fieldsObj.put(key, value.toFloatOrNull())
                            }
                        } else if (data.inputType == ModuleInputItemData.InputType.Number.value) {
                            runCatching {
                                fieldsObj.put(key, value.toLongOrNull())
                            }
                        } else {
                            fieldsObj.put(key, value)
                        }

                    }
                }
            }
            // Hidden and fence fields are sent with their stored value
            if (data.dictType == ModuleInputItemData.Type.Hidden.value || data.dictType == ModuleInputItemData.Type.Fence.value) {
                // This step runs after the controller step, so if both use the same key, the
                // stored fieldValue wins.
                runCatching {
                    fieldsObj.put(data.fieldCode, data.fieldValue)
                }
            }
        }
    }

    /**
     * Fence and hidden items are ignored. Items with a null controller count as not editable, and
     * a null itemList returns false.
     */
    fun hasEditableInput(): Boolean {
        itemList?.filter { o ->
            o.dictType != ModuleInputItemData.Type.Fence.value && o.dictType != ModuleInputItemData.Type.Hidden.value
        }?.forEach { item ->
            if (item.inputController?.isEditable == true) {
                return true
            }
        }
        return false
    }

    /**
     * Only image and video items are checked. The first failing result in list order is returned,
     * and items without a controller pass.
     */
    fun checkMediaReady(): ValidationResult {
        if (itemList.isNullOrEmpty()) return ValidationResult(false, "数据异常")
        itemList?.forEach {
            if (it.dictType == CMMediaData.Type.Video.value || it.dictType == CMMediaData.Type.Image.value) {
                val result = it.inputController?.isReady()
                if (result != null && !result.isValid) {
                    return result
                }
            }
        }
        return ValidationResult(true, "")
    }

    /**
     * Same as checkMediaReady but covers every item, hidden and fence included.
     */
    fun checkAllReady(): ValidationResult {
        if (itemList.isNullOrEmpty()) return ValidationResult(false, "数据异常")
        itemList?.forEach {
            val result = it.inputController?.isReady()
            if (result != null && !result.isValid) {
                return result
            }
        }
        return ValidationResult(true, "")
    }


    fun postSubmit(req: String, resultsMap: HashMap<String, CMKeyValueData>) {
        runCatching {
            // When the context is not an AppCompatActivity, this returns quietly and no request is
            // sent.
            val activity = (context as? AppCompatActivity) ?: return
            val dialog = LoadingDialog.Builder(activity).setMessage("加载中...").setCancelable(false).build()
            dialog.show()
            activity.lifecycleScope.launch {
                val result = RetrofitUtil.requestForBaseResponse {
                    Http.appService.saveOrUpdate(req)
                }
                // The dialog is dismissed here for a normal result. invokeOnCompletion dismisses
                // it again when the coroutine ends by cancellation or exception.
                withContext(Dispatchers.Main) {
                    dialog.dismiss()
                    if (result.code == 0) {
                        ToastUtils2.success("保存成功")
                        itemList?.forEach {
                            val fieldCode = it.fieldCode
                            if (fieldCode != null && it.dictType != ModuleInputItemData.Type.Hidden.value && it.dictType != ModuleInputItemData.Type.Fence.value)
                                // After a successful save each item other than hidden and fence
                                // items has its stored value replaced
                                // from resultsMap, so a field left empty in this submit becomes
                                // null.
                                it.fieldValue = resultsMap[fieldCode]?.value
                        }
                        // The data of a successful result is passed on as the saved record's id.
                        onSubmitSuccess(result.data!!, resultsMap)
                    } else {
                        ToastUtils2.error(result.msg)
                    }
                }
            }.invokeOnCompletion { dialog.dismiss() }
        }.onFailure {
            // launch returns at once, so this catches only failures in building the dialog,
            // showing it or starting the coroutine.
            ErrorReporter.report(Throwable("postSubmit error", it))
        }
    }

    /**
     * Called on the main thread once a save succeeds and itemList has been updated.
     */
    abstract fun onSubmitSuccess(id: Long, resultsMap: HashMap<String, CMKeyValueData>)

}
