/*
 * Drives a claim input form: it shows the module's input items in the bottom container, rebuilds
 * them when the type changes, and sends submit and delete requests. bindData stores moduleData,
 * which every other method reads through safe calls, and points the inherited itemList at the same
 * items. On a type change, values already entered are gathered by field code and copied into the
 * new type's fields, which then replace both opItems and itemList. submit turns moduleData into a
 * JSON body for postSubmit, and onSubmitSuccess keeps the returned id as modelId.
 */
package com.rendazo.sscm.dorlerio.ui.claim.controller

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.dorlerio.data.ClaimedMapCommonInputModuleData
import com.rendazo.sscm.dorlerio.data.ClaimedMapGatheringPointAoiData
import com.rendazo.sscm.dorlerio.data.ModuleInputItemData
import com.rendazo.sscm.dorlerio.data.CMKeyValueData
import com.rendazo.sscm.dorlerio.http.Http
import com.rendazo.sscm.dorlerio.ui.claim.vbuilder.VBuilderListener
import com.rendazo.sscm.dorlerio.ui.claim.view.DorleRioClaimCommonInputView
import databinding.UgcmLayoutClaimCommonInputMainBinding
import dialog.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.ext.ErrorReporter

class DorleRioClaimCommonInputController(
    private val binding: UgcmLayoutClaimCommonInputMainBinding,
    private val inputView: DorleRioClaimCommonInputView,
) : BaseController(inputView.context), VBuilderListener {

    /**
     * Stays null until bindData runs. Before that, refreshFields and onSubmitSuccess do nothing,
     * and org.json drops keys whose value is null from the request bodies.
     */
    private var moduleData: ClaimedMapCommonInputModuleData? = null

    // Rebuilds the input items for the new type, carrying over values already entered by field code
    private fun refreshFields(data: ClaimedMapGatheringPointAoiData) {
        val tempMap = HashMap<String, String>()
        moduleData?.opItems?.forEach { itemData ->
            val inputController = itemData.inputController ?: return@forEach

            // An item that is not ready has its pending task cancelled, and its value is not
            // carried over.
            val isValidStatus = inputController.isReady()

            if (!isValidStatus.isValid) {
                isValidStatus.task?.cancel()
                return@forEach
            }

            // The live value from the input controller takes priority over the value stored on the
            // item.
            val fieldValue = inputController.keyValue?.value ?: itemData.fieldValue

            if (fieldValue.isNullOrEmpty()) {
                return@forEach
            }

            // An item with a null fieldCode is stored under the key "".
            tempMap[itemData.fieldCode ?: ""] = fieldValue
        }

        // If the new type has no fields, this returns before the container is cleared, so the old
        // item views stay on screen.
        val fields = data.fields ?: return

        val newItems = ArrayList<ModuleInputItemData>()

        binding.clBottom.llContainer.removeAllViews()

        fields.forEach {
            val fieldCode = it.fieldCode ?: ""
            // Because of the ?: "" above, this only skips fields with a null or empty code, and
            // those get no view.
            if (fieldCode.isNullOrEmpty()) {
                return@forEach
            }
            // Sets the value on a copy, so the entry kept in fieldMap keeps its own fieldValue for
            // later switches.
            val newItem = it.copy()
            // For example, if the old items held width=12 and the new type also has width, that
            // field starts at 12. A field with no match gets null.
            val fieldValue = tempMap[it.fieldCode]
            newItem.fieldValue = fieldValue
            newItems.add(newItem)
            addItemView(newItem, binding.clBottom.llContainer)
        }

        moduleData?.opItems = newItems
        itemList = newItems
    }

    override fun onTypeChanged(newType: String) {
        LogUtils.d("onAoiTypeChanged newType=$newType")
        try {
            // Matches by the string form of aoiType, so an aoiType of 3 matches "3". If nothing
            // matches, the current items are left as they are.
            val data = moduleData?.fieldMap?.find {
                it.aoiType?.toString() == newType
            } ?: return
            refreshFields(data)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onAoiTypeChanged error", e))
        }

    }

    override fun onSubmitSuccess(resultId: Long, resultsMap: HashMap<String, CMKeyValueData>) {
        moduleData?.let { moduleData ->
            if (moduleData.modelId == null) {
                moduleData.modelId = resultId
            }
            inputView.notifySubmitSuccess(
                moduleData
            )
        }
    }

    fun bindData(moduleData: ClaimedMapCommonInputModuleData) {
        this.moduleData = moduleData

        itemList = moduleData.opItems

        try {
            val llContainer = binding.clBottom.llContainer as ViewGroup
            llContainer.removeAllViews()

            val opItems = moduleData.opItems
            // With no items, the container stays empty after the clear above.
            if (opItems.isNullOrEmpty()) {
                return
            }

            opItems?.forEach {
                addItemView(it, llContainer)
            }

        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("DorleRioClaimGatheringPointInputController bindData error", e))
        }
    }

    fun requestDelete() {
        try {
            val activity = inputView.context as? AppCompatActivity ?: return
            val loadingDialog = LoadingDialog.Builder(activity)
                .setMessage("删除中...")
                .setCancelable(false)
                .build()
            loadingDialog.show()

            // invokeOnCompletion also dismisses the dialog when the coroutine fails or is
            // cancelled.
            activity.lifecycleScope.launch {
                val json = JSONObject()
                json.put("id", moduleData?.modelId)
                json.put("modelType", moduleData?.modelType)
                json.put("roadAreaId", moduleData?.mapId)
                val result = RetrofitUtil.requestForBaseResponse {
                    Http.appService.deleteElement(
                        json.toString()
                    )
                }

                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()

                    // Only code 0 counts as a successful delete. Any other code shows the server
                    // message instead.
                    if (result.code == 0) {
                        inputView.notifyDeleteSuccess()
                    } else {
                        ToastUtils2.show(result.msg)
                    }
                }
            }.invokeOnCompletion { loadingDialog.dismiss() }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("requestBDIndustryAnalysisData error"))
        }
    }

    fun submit() {

        val json = JSONObject()
        json.put("roadAreaId", moduleData?.mapId)
        json.put("modelType", moduleData?.modelType)
        json.put("id", moduleData?.modelId)
        // fieldsJson is attached before it is filled, so entries that fillFields and the loop
        // below add to it still end up in bodyStr.
        val fieldsJson = JSONObject()
        json.put("fields", fieldsJson)
        val getIdMap = HashMap<String, CMKeyValueData>()

        fillFields(fieldsJson, moduleData?.opItems, getIdMap)

        moduleData?.transparent?.forEach {
            // Transparent pairs with an empty key or value are skipped. They are written after
            // fillFields, so a matching key overwrites the value it set.
            if (it.key.isNullOrEmpty() || it.value.isNullOrEmpty()) {
                return@forEach
            }
            fieldsJson.put(it.key, it.value)
        }
        val bodyStr = json.toString()
        postSubmit(bodyStr, getIdMap)
    }
}
