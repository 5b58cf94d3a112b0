/*
 * Shows a three-level province, city and area picker dialog and hands the chosen items to a
 * listener. On the first request it fetches the tree from the server behind a loading dialog.
 * composeLevels flattens the tree into the provinces, cities and areas lists, and then the picker
 * opens. Later requests reuse those lists as long as all three are non-empty. The lists live in
 * the object, so every caller shares them, and they are indexed in parallel: position i in cities
 * and areas belongs to province i. Errors while building, showing or selecting are sent to
 * ErrorReporter instead of being thrown.
 */
package com.rendazo.sscm.sku.ui.selector

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.sku.data.MultiLevelData
import com.rendazo.sscm.sku.http.Http
import com.contrarywind.interfaces.IPickerViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import dialog.LoadingDialog
import app.ext.ErrorReporter
import app.res.StringIds
import com.bigkoo.pickerview.view.OptionsPickerView
import java.util.Collections

object PickerManager {
    /**
     * Receives the picked items. Any of them is null when its index is out of range or its item is
     * not a MultiLevelData.
     */
    interface OnProvinceCityAreaSelectListener {
        fun onSelect(
            province: MultiLevelData?,
            city: MultiLevelData?,
            area: MultiLevelData?
        )
    }

    /**
     * These level lists feed the picker directly. Only prepareAndShow fills them, and they stay
     * filled for the life of the process.
     */
    private val provinces = ArrayList<IPickerViewData>()
    private val cities = ArrayList<List<IPickerViewData>>()
    private val areas = ArrayList<List<List<IPickerViewData>>>()
    private val provinceBackup = ArrayList<Any>()
    private val cityBackup = ArrayList<Any>()
    private val areaBackup = ArrayList<Any>()

    private fun prepareAndShow(
        activity: Activity?,
        data: List<MultiLevelData>,
        listener: OnProvinceCityAreaSelectListener,
        decorView: ViewGroup?
    ) {
        // The lists are cleared first so that a repeated fetch does not append a second copy of
        // every province and shift nothing out of alignment.
        provinces.clear()
        cities.clear()
        areas.clear()
        composeLevels(data, provinces, cities, areas)
        showPickerDialog(activity, listener, decorView)
    }

    /**
     * A finishing or destroyed activity cannot host the dialog, so both showPickerDialog and the
     * public request check this first.
     */
    private fun isActivityAlive(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing &&
                !activity.isDestroyed
    }

    /**
     * All three lists must be non-empty. If the server returns an empty list, they stay empty and
     * the next request fetches again.
     */
    private fun hasPickerData(): Boolean {
        return provinces.isNotEmpty() && cities.isNotEmpty() && areas.isNotEmpty()
    }

    private fun showPickerDialog(
        activity: Activity?,
        listener: OnProvinceCityAreaSelectListener,
        decorView: ViewGroup?
    ) {
        // Returns silently when there is nothing to show or the activity is gone, for example when
        // the fetch finished after the screen closed.
        if (!hasPickerData() || !isActivityAlive(activity)) return
        try {
            val pvOptions = createPickerBuilder(
                activity,
                activity?.getString(StringIds.sku_select_area),
                OnOptionsSelectListener { options1, options2, options3, v ->
                    handleSelection(listener, options1, options2, options3, v)
                },
                decorView
            )
            // The lists are passed as linked levels: each city row follows the selected province,
            // and each area row follows the selected city.
            pvOptions.setPicker(
                provinces, cities, areas
            )
            pvOptions.show()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("showProvinceCityAreaPicker error", e))
        }
    }

    /**
     * Maps the three selected indexes back into the shared lists. getOrNull and as? turn a bad
     * index into null instead of throwing. For example, options1=2 with only two provinces gives
     * null for province, city and area.
     */
    private fun handleSelection(
        listener: OnProvinceCityAreaSelectListener,
        options1: Int,
        options2: Int,
        options3: Int,
        v: View?
    ) {
        // The values are declared outside the try so that, if the listener throws, the report can
        // name whatever was already resolved.
        var province: MultiLevelData? = null
        var city: MultiLevelData? = null
        var area: MultiLevelData? = null
        try {
            province = provinces.getOrNull(options1) as? MultiLevelData
            city = cities.getOrNull(options1)?.getOrNull(options2) as? MultiLevelData
            area = areas.getOrNull(options1)?.let { cAs ->
                cAs.getOrNull(options2)?.getOrNull(options3) as? MultiLevelData
            }
            listener.onSelect(
                province,
                city,
                area
            )
        } catch (e: Throwable) {
            // Reporting is wrapped again so that a failure while building the message, such as
            // reading the top activity, does not escape the picker callback.
            try {
                ErrorReporter.report(
                    Throwable(
                        "onOptionsSelect error topActivity=" +
                                "${ActivityUtils.getTopActivity()?.javaClass?.name}，" +
                                "province=${province?.name}, city=${city?.name}, rA=${area?.name}",
                        e
                    )
                )
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Flattens the tree into three parallel lists: one entry per province in level1, that
     * province's cities in level2, and for each city its areas in level3. For example, a province
     * with city A (areas x, y) and city B (no children) adds the province, [A, B] and [[x, y],
     * []]. A province with null or empty children still adds an empty city list and an empty area
     * list, which keeps the indexes aligned.
     */
    fun composeLevels(
        data: List<MultiLevelData>,
        level1: MutableList<IPickerViewData>,
        level2: MutableList<List<IPickerViewData>>,
        level3: MutableList<List<List<IPickerViewData>>>
    ) {
        // After an exception, the lists may hold only the provinces handled so far. The error is
        // reported, not rethrown.
        try {
            data.forEach { pData ->
                val pcData = ArrayList<IPickerViewData>()
                val dAData = ArrayList<List<IPickerViewData>>()
                pData.children?.takeIf { cData -> cData.isNotEmpty() }
                    ?.forEach { cData ->
                        // 市直接添加
                        pcData.add(cData)
                        // 县
                        val khqData = cData.children
                        if (khqData != null && khqData.isNotEmpty()) {
                            val circleXDataList = ArrayList<IPickerViewData>()
                            khqData.forEach { khqData2 ->
                                // 县 直接添加
                                circleXDataList.add(khqData2)
                            }
                            dAData.add(circleXDataList)
                        } else {
                            // An empty area list keeps this city's slot, so level3[i][j] still
                            // matches city j.
                            dAData.add(Collections.emptyList())
                        }
                    }
                // 省
                level1.add(pData)
                // 市
                level2.add(pcData)
                // 县
                level3.add(dAData)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(
                Throwable(
                    "composeLevel3PickerData failed",
                    e
                )
            )
        }
    }

    /**
     * Builds the styled picker for IPickerViewData items. The given listener receives the three
     * selected indexes when the user confirms.
     */
    fun createPickerBuilder(
        activity: Activity?,
        title: String?,
        listener: OnOptionsSelectListener?,
        decorView: ViewGroup?
    ): OptionsPickerView<IPickerViewData> {
        return OptionsPickerBuilder(activity, listener)
            .setTitleText(title)
            .setDecorView(decorView)
            .setTitleBgColor(Color.WHITE)
            .setTitleSize(14)
            .setSubCalSize(12)
            .setDividerColor(Color.parseColor("#F3F4F5"))
            .setContentTextSize(14)
            .setLineSpacingMultiplier(3.0f)
            .setItemVisibleCount(6)
            .isAlphaGradient(true)
            .setCancelColor(Color.parseColor("#969799"))
            .setSubmitColor(Color.parseColor("#347FFF"))
            .setTextColorOut(Color.parseColor("#AEB1BD"))
            .setTextColorCenter(Color.parseColor("#1D2233"))
            .build<IPickerViewData>()
    }

    /**
     * This is the public entry point. It reuses the filled lists when present; otherwise it
     * fetches in a coroutine and shows the picker on the main thread.
     */
    fun requestShowProvinceCityAreaPicker(
        activity: Activity?,
        onProvinceCityAreaSelectListener: OnProvinceCityAreaSelectListener,
        decorView: ViewGroup?
    ) {
        if (!isActivityAlive(activity)) return
        if (hasPickerData()) {
            showPickerDialog(activity, onProvinceCityAreaSelectListener, decorView)
            return
        }
        // activity!! cannot fail here, because isActivityAlive has already rejected null.
        val loadingDialog = LoadingDialog
            .Builder(activity!!)
            .message(activity?.getString(StringIds.sku_loading))
            .cancelable(false)
            .create()
        // If show throws, the failure is ignored and the request still goes ahead.
        try {
            loadingDialog.show()
        } catch (e: Throwable) {
        }
        // The network call runs on the default scope. Only the dialog and toast work below
        // switches to Dispatchers.Main.
        CoroutineScopes.getDefaultScope().launch {
            val result =
                RetrofitUtil.requestForBaseResponse { Http.appService.getProvinceCityAreaData() }
            withContext(Dispatchers.Main) {
                try {
                    loadingDialog.dismiss()
                } catch (e: Throwable) {
                }
                // Code 0 with data composes and shows the picker. Code 0 with null data shows a
                // generic server-error toast, and any other code shows the server's message.
                if (result.code == 0) {
                    val data = result.data
                    if (data != null) {
                        // This path reaches showPickerDialog, which checks the activity again
                        // because it may have finished during the request.
                        prepareAndShow(
                            activity,
                            data,
                            onProvinceCityAreaSelectListener,
                            decorView
                        )
                    } else {
                        ToastUtils2.show(activity?.getString(StringIds.sku_server_error))
                    }
                } else {
                    ToastUtils2.show(result.msg)
                }
            }
        }
    }

}
