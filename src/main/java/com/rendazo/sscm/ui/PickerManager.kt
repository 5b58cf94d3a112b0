/*
 * Loads picker data from the server and shows wheel pickers for a first-level industry, for
 * province/city/area and for open cities, and also fetches and caches brand category and shop
 * number lists. Each request method checks the activity, shows a blocking loading dialog, calls
 * the service on a background coroutine, then switches to the main thread to dismiss the dialog
 * and either toast an error or build the picker. composeLevel3PickerData flattens tree data into
 * three index-aligned lists. The object keeps these lists as shared state, so later
 * province/city/area and open city requests show them without a network call. Selection callbacks
 * map the picker's three indices back into those same lists.
 */
package com.rendazo.sscm.ui

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.view.OptionsPickerView
import app.common.ui.DrawableHelper
import com.blankj.utilcode.util.ActivityUtils
import com.mobile.auth.R
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.entity.BrandCategoryItemData
import com.rendazo.sscm.entity.BrandShopNumItemData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.shop.data.Model
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dialog.LoadingDialog
import app.ext.ErrorReporter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

object PickerManager {
    /**
     * Province/city/area lists filled by composeLevel3PickerData: pickerLevel2[i] holds the
     * children of pickerLevel1[i], and pickerLevel3[i][j] holds the children of
     * pickerLevel2[i][j]. In this object they are cleared only by setProvinceCityAreaDataAndShow,
     * so they persist across calls.
     */
    private val pickerLevel1: MutableList<MultiLevelData> = mutableListOf()
    private val pickerLevel2: MutableList<MutableList<MultiLevelData>> = mutableListOf()
    private val pickerLevel3: MutableList<MutableList<List<MultiLevelData>>> = mutableListOf()

    /**
     * Same three-level shape for open cities, rebuilt by fillOpenCityData; index 0 may hold the
     * nation-wide entry managed by updateNationWideItem.
     */
    private val openCityLevel1: MutableList<MultiLevelData> = mutableListOf()
    private val openCityLevel2: MutableList<MutableList<MultiLevelData>> = mutableListOf()
    private val openCityLevel3: MutableList<MutableList<List<MultiLevelData>>> = mutableListOf()

    /**
     * Fixed label/code pairs; getSortOptions hands out this same list instance on every call.
     */
    private val sortOptions = listOf(
        Model("门店数优先", "1"),
        Model("品牌热度优先", "2"),
        Model("默认", "4")
    )

    /**
     * Cached server responses, where null means not loaded yet. Only a successful non-null
     * response is stored, and nothing here clears them, so later calls reuse them.
     */
    private var brandCategoryCache: List<BrandCategoryItemData>? = null
    private var brandShopNumCache: List<BrandShopNumItemData>? = null

    fun getSortOptions(): List<Model> = sortOptions

    interface Level1IndustrySelectListener {
        fun onSelect(item: MultiLevelData)
    }

    interface ProvinceCityAreaSelectListener {
        fun onSelect(
            province: MultiLevelData?,
            city: MultiLevelData?,
            area: MultiLevelData?
        )
    }

    /**
     * Builds, but does not show, an options picker with the shared title, colour and sizing style.
     * The submit colour is colorPrimary resolved against the activity. routerView becomes the
     * picker's decor view. Callers then supply one, two or three levels through setPicker.
     */
    fun buildOptionsPicker(
        activity: Activity?,
        title: String?,
        listener: OnOptionsSelectListener,
        routerView: ViewGroup? = null
    ): OptionsPickerView<Any> {
        return OptionsPickerBuilder(activity, listener)
            .setTitleText(title)
            .setDecorView(routerView)
            .setTitleBgColor(Color.WHITE)
            .setTitleSize(14).setSubCalSize(12)
            .setDividerColor(Color.parseColor("#F3F4F5"))
            .setContentTextSize(14).setLineSpacingMultiplier(3f)
            .setItemVisibleCount(6).isAlphaGradient(true)
            .setCancelColor(Color.parseColor("#969799"))
            .setSubmitColor(
                DrawableHelper.resolveColor(
                    activity,
                    R.color.colorPrimary
                )
            )
            .setTextColorOut(Color.parseColor("#AEB1BD"))
            .setTextColorCenter(Color.parseColor("#1D2233"))
            .build<Any>()
    }

    /**
     * Every request and show path checks this first, so no dialog or picker is created for a null,
     * finishing or destroyed activity.
     */
    private fun isActivityAlive(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    /**
     * Only levels 2 and 3 are checked; when both are non-empty, the cached open city data is shown
     * instead of being fetched again.
     */
    private fun hasOpenCityData(): Boolean {
        return openCityLevel2.isNotEmpty() && openCityLevel3.isNotEmpty()
    }

    /**
     * True once province/city/area data has been composed; any empty level forces a fresh request.
     */
    private fun hasProvinceCityAreaData(): Boolean {
        return pickerLevel1.isNotEmpty() && pickerLevel2.isNotEmpty() && pickerLevel3.isNotEmpty()
    }

    /**
     * Appends into the three lists without clearing them. Each top item adds one entry to level1,
     * level2 and level3, and each of its children adds one list to that item's level3 entry.
     * Example: [A{a1{x,y}, a2}, B] gives level1 [A,B], level2 [[a1,a2],[]] and level3
     * [[[x,y],[]],[]]. An item's three adds happen together after its children are walked, so a
     * throw drops that item whole and keeps the lists aligned. The throw is reported, not
     * rethrown.
     */
    fun composeLevel3PickerData(
        data: List<MultiLevelData>,
        level1: MutableList<MultiLevelData>,
        level2: MutableList<MutableList<MultiLevelData>>,
        level3: MutableList<MutableList<List<MultiLevelData>>>
    ) {
        try {
            for (data2 in data) {
                val data2MiddleStruct = mutableListOf<MultiLevelData>()
                val data2TailStruct = mutableListOf<List<MultiLevelData>>()
                val children = data2.children
                // A top item without children still gets an empty level2 and level3 entry, so its
                // index stays aligned with level1.
                if (children.isNullOrEmpty()) {
                    level1.add(data2)
                    level2.add(data2MiddleStruct)
                    level3.add(data2TailStruct)
                    continue
                }
                for (dc2 in children) {
                    data2MiddleStruct.add(dc2)

                    val children3 = dc2.children
                    if (children3.isNullOrEmpty()) {
                        // The empty list keeps each level3 entry the same length as its level2
                        // entry when a city has no areas.
                        data2TailStruct.add(emptyList())
                        continue
                    }

                    val data3TailStruct = mutableListOf<MultiLevelData>()
                    for (dc3 in children3) {
                        data3TailStruct.add(dc3)
                    }
                    data2TailStruct.add(data3TailStruct)
                }
                level1.add(data2)
                level2.add(data2MiddleStruct)
                level3.add(data2TailStruct)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("composeLevel3PickerData failed", e))
        }
    }

    /**
     * Builds the same three aligned lists by the same rules as composeLevel3PickerData; only the
     * reported error message differs.
     */
    fun composeCustomLevel3PickerData(
        data: List<MultiLevelData>,
        level1: MutableList<MultiLevelData>,
        level2: MutableList<MutableList<MultiLevelData>>,
        level3: MutableList<MutableList<List<MultiLevelData>>>
    ) {
        try {
            for (data2 in data) {
                val data2MiddleStruct = mutableListOf<MultiLevelData>()
                val data2TailStruct = mutableListOf<List<MultiLevelData>>()
                val children = data2.children
                if (children.isNullOrEmpty()) {
                    level1.add(data2)
                    level2.add(data2MiddleStruct)
                    level3.add(data2TailStruct)
                    continue
                }
                for (dc2 in children) {
                    data2MiddleStruct.add(dc2)

                    val children3 = dc2.children
                    if (children3.isNullOrEmpty()) {
                        data2TailStruct.add(emptyList())
                        continue
                    }

                    val data3TailStruct = mutableListOf<MultiLevelData>()
                    for (dc3 in children3) {
                        data3TailStruct.add(dc3)
                    }
                    data2TailStruct.add(data3TailStruct)
                }
                level1.add(data2)
                level2.add(data2MiddleStruct)
                level3.add(data2TailStruct)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("composeCustomLevel3PickerData failed", e))
        }
    }

    /**
     * The industry picker has one level, so only i1 is used; i2, i3 and v are ignored. An index
     * error or a throw from the listener is reported instead of propagating into the picker.
     */
    private fun onLevel1Selected(
        listener: Level1IndustrySelectListener,
        options1Items1: List<MultiLevelData>,
        i1: Int,
        i2: Int,
        i3: Int,
        v: View?
    ) {
        try {
            listener.onSelect(options1Items1[i1])
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onLevel1IndustrySelectListener.onSelect error", e))
        }
    }

    /**
     * Fetches industry data on every call, since it is not cached, then shows a one-level picker
     * over it. Code 0 counts as success. A null body shows a retry toast, and any other code shows
     * the server message.
     */
    fun requestShowLevel1IndustryPicker(
        activity: Activity?,
        onLevel1IndustrySelectListener: Level1IndustrySelectListener,
        decorView: ViewGroup?
    ) {
        if (!isActivityAlive(activity)) {
            return
        }
        // activity is known to be non-null here because isActivityAlive returned true. The dialog
        // cannot be cancelled, so it blocks input until the response arrives.
        val loadingDialog = LoadingDialog.Builder(activity!!)
            .setMessage(activity?.getString(R.string.h_loading_sending))
            .setCancelable(false)
            .create()
        loadingDialog.show()
        // The request runs on the default scope. The result is handled on the main thread because
        // it touches dialogs, toasts and picker views.
        CoroutineScopes.getDefaultScope().launch {
            val response = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getIndustryData()
            }
            withContext(Dispatchers.Main) {
                // A throw from dismiss is swallowed so the response is still handled.
                try {
                    loadingDialog.dismiss()
                } catch (t: Throwable) {
                }
                if (response.code == 0) {
                    val data = response.data
                    if (data != null) {
                        // The selection handler indexes the same data list passed to setPicker, so
                        // the picker's index maps to the shown item.
                        val pvOptions = buildOptionsPicker(
                            activity,
                            activity?.getString(R.string.o_tip_select_level1_industry),
                            { i1, i2, i3, view ->
                                onLevel1Selected(onLevel1IndustrySelectListener, data, i1, i2, i3, view)
                            },
                            decorView
                        )
                        pvOptions.setPicker(data)
                        pvOptions.show()
                    } else {
                        ToastUtils2.showToast(activity?.getString(R.string.h_net_error_operate_retry))
                    }
                } else {
                    ToastUtils2.showToast(response.msg)
                }
            }
        }
    }

    /**
     * Clearing first matters because composeLevel3PickerData only appends; without it, a second
     * call would list every province twice.
     */
    internal fun setProvinceCityAreaDataAndShow(
        activity: Activity?,
        data: List<MultiLevelData>,
        listener: ProvinceCityAreaSelectListener,
        routerView: ViewGroup?
    ) {
        pickerLevel1.clear()
        pickerLevel2.clear()
        pickerLevel3.clear()
        composeLevel3PickerData(data, pickerLevel1, pickerLevel2, pickerLevel3)
        showProvinceCityAreaPicker(activity, listener, routerView)
    }

    // Adds or removes the nation-wide ("全国") entry, in the given list or else in the cached open city data
    private fun updateNationWideItem(containAllCountryItem: Boolean, data: MutableList<MultiLevelData>?) {
        // With a non-empty source list, the entry is inserted into that list before composing. It
        // gets one "不限" child, so composeLevel3PickerData gives it one city and one empty area
        // list. Removal happens only when the first item is named "全国".
        if (!data.isNullOrEmpty()) {
            if (containAllCountryItem) {
                val countryChildList = mutableListOf(MultiLevelData(null, "不限"))
                val allCountryItem = MultiLevelData(null, "全国", children = countryChildList)
                data.add(0, allCountryItem)
            } else if (data.first().name == "全国") {
                data.removeFirst()
            }
        } else if (openCityLevel1.isEmpty() || openCityLevel1.first().getPickerViewText() != "全国") {
            if (containAllCountryItem) {
                openCityLevel1.add(0, MultiLevelData(null, "全国"))
                openCityLevel2.add(
                    0, mutableListOf(MultiLevelData(null, "不限"))
                )
                // One empty area list, matching the single "不限" city at level 2.
                openCityLevel3.add(0, mutableListOf<List<MultiLevelData>>(emptyList()))
            }
        } else {
            if (!containAllCountryItem) {
                openCityLevel1.removeFirst()
                openCityLevel2.removeFirst()
                openCityLevel3.removeFirst()
            }
        }
    }

    /**
     * Rebuilds the open city cache from a fresh response, settling the nation-wide entry first so
     * it lands at index 0. If data is empty, updateNationWideItem takes its cache branch on the
     * just-cleared lists. In that case, with containAllCountryItem true, the cache holds only the
     * nation-wide entry.
     */
    private fun fillOpenCityData(data: MutableList<MultiLevelData>, containAllCountryItem: Boolean) {
        openCityLevel1.clear()
        openCityLevel2.clear()
        openCityLevel3.clear()
        updateNationWideItem(containAllCountryItem, data)
        composeLevel3PickerData(data, openCityLevel1, openCityLevel2, openCityLevel3)
    }

    /**
     * Shows the cached open city lists as they stand when present, so a nation-wide entry left by
     * requestShowOpenCityAreaPickerContainNationWide stays. Otherwise it fetches the data and
     * builds the cache with no leading "全国" entry.
     */
    fun requestShowOpenCityAreaPicker(
        activity: Activity?,
        onProvinceCityAreaSelectListener: ProvinceCityAreaSelectListener,
        needArea: Boolean
    ) {
        if (!isActivityAlive(activity)) {
            return
        }
        if (hasOpenCityData()) {
            showOpenCityAreaPicker(activity, onProvinceCityAreaSelectListener, needArea)
            return
        }
        val loadingDialog = LoadingDialog.Builder(activity!!)
            .setMessage(activity?.getString(R.string.h_loading_sending))
            .setCancelable(false)
            .create()
        loadingDialog.show()
        loadingDialog.show()
        CoroutineScopes.getDefaultScope().launch {
            val response = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.openCity()
            }
            withContext(Dispatchers.Main) {
                try {
                    loadingDialog.dismiss()
                } catch (t: Throwable) {
                }
                if (response.code == 0) {
                    val data = response.data
                    if (data != null) {
                        fillOpenCityData(data.toMutableList(), false)
                        showOpenCityAreaPicker(activity, onProvinceCityAreaSelectListener, needArea)
                    } else {
                        ToastUtils2.showToast(activity?.getString(R.string.h_net_error_operate_retry))
                    }
                } else {
                    ToastUtils2.showToast(response.msg)
                }
            }
        }
    }

    /**
     * Like requestShowOpenCityAreaPicker, but needNationWide decides whether the nation-wide entry
     * is present. On the cached path it is added or removed in place; on a fresh fetch it is built
     * in. The cache is shared, so the result carries into later calls of either method.
     */
    fun requestShowOpenCityAreaPickerContainNationWide(
        activity: Activity?,
        onProvinceCityAreaSelectListener: ProvinceCityAreaSelectListener,
        needArea: Boolean,
        needNationWide: Boolean
    ) {
        if (!isActivityAlive(activity)) {
            return
        }
        if (hasOpenCityData()) {
            // Passing null makes updateNationWideItem edit the cached open city lists rather than
            // a source list.
            updateNationWideItem(needNationWide, null)
            showOpenCityAreaPicker(activity, onProvinceCityAreaSelectListener, needArea)
            return
        }
        val loadingDialog = LoadingDialog.Builder(activity!!)
            .setMessage(activity?.getString(R.string.h_loading_sending))
            .setCancelable(false)
            .create()
        loadingDialog.show()
        loadingDialog.show()
        CoroutineScopes.getDefaultScope().launch {
            val response = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.openCity()
            }
            withContext(Dispatchers.Main) {
                try {
                    loadingDialog.dismiss()
                } catch (t: Throwable) {
                }
                if (response.code == 0) {
                    val data = response.data
                    if (data != null) {
                        fillOpenCityData(data.toMutableList(), needNationWide)
                        showOpenCityAreaPicker(activity, onProvinceCityAreaSelectListener, needArea)
                    } else {
                        ToastUtils2.showToast(activity?.getString(R.string.h_net_error_operate_retry))
                    }
                } else {
                    ToastUtils2.showToast(response.msg)
                }
            }
        }
    }

    /**
     * Shows the cached province/city/area data when every level is filled, otherwise fetches it.
     */
    fun requestShowProvinceCityAreaPicker(
        activity: Activity?,
        onProvinceCityAreaSelectListener: ProvinceCityAreaSelectListener,
        decorView: ViewGroup?
    ) {
        if (!isActivityAlive(activity)) {
            return
        }
        if (hasProvinceCityAreaData()) {
            showProvinceCityAreaPicker(activity, onProvinceCityAreaSelectListener, decorView)
            return
        }
        val loadingDialog = LoadingDialog.Builder(activity!!)
            .setMessage(activity?.getString(R.string.h_loading_sending))
            .setCancelable(false)
            .create()
        // Here a throw from showing the loading dialog is swallowed, so the request still runs.
        try {
            loadingDialog.show()
        } catch (t: Throwable) {
        }
        CoroutineScopes.getDefaultScope().launch {
            val response = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getProvinceCityAreaData()
            }
            withContext(Dispatchers.Main) {
                try {
                    loadingDialog.dismiss()
                } catch (t: Throwable) {
                }
                if (response.code == 0) {
                    val data = response.data
                    if (data != null) {
                        // Rebuilds the shared lists and shows the picker.
                        // showProvinceCityAreaPicker checks the activity again, since it may have
                        // closed during the request.
                        setProvinceCityAreaDataAndShow(activity, data, onProvinceCityAreaSelectListener, decorView)
                    } else {
                        ToastUtils2.showToast(activity?.getString(R.string.h_net_error_operate_retry))
                    }
                } else {
                    ToastUtils2.showToast(response.msg)
                }
            }
        }
    }

    /**
     * Returns silently if the data is missing or the activity is gone. Unlike the open city
     * picker, this one uses the given routerView and reports errors thrown while building or
     * showing.
     */
    private fun showProvinceCityAreaPicker(
        activity: Activity?,
        listener: ProvinceCityAreaSelectListener,
        routerView: ViewGroup?
    ) {
        if (!hasProvinceCityAreaData() || !isActivityAlive(activity)) {
            return
        }
        try {
            val pvOptions = buildOptionsPicker(
                activity,
                activity?.getString(R.string.o_tip_select_province_city_area),
                { i1, i2, i3, view ->
                    onProvinceCityAreaOptionSelected(listener, i1, i2, i3, view)
                },
                routerView
            )
            pvOptions.setPicker(pickerLevel1, pickerLevel2, pickerLevel3)
            pvOptions.show()
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("showProvinceCityAreaPicker error", t))
        }
    }

    /**
     * province, city and rA are declared outside try so the error report can name whatever was
     * resolved before the throw. The reporting itself is guarded too.
     */
    private fun onProvinceCityAreaOptionSelected(
        listener: ProvinceCityAreaSelectListener,
        i1: Int,
        i2: Int,
        i3: Int,
        v: View?
    ) {
        var province: MultiLevelData? = null
        var city: MultiLevelData? = null
        var rA: MultiLevelData? = null
        try {
            // getOrNull turns an index past an empty level into null rather than an exception.
            province = pickerLevel1.getOrNull(i1)
            city = pickerLevel2.getOrNull(i1)?.getOrNull(i2)
            rA = pickerLevel3.getOrNull(i1)?.getOrNull(i2)?.getOrNull(i3)
            listener.onSelect(province, city, rA)
        } catch (t: Throwable) {
            try {
                val ta = ActivityUtils.getTopActivity()
                ErrorReporter.report(
                    Throwable(
                        "onOptionsSelect error topActivity=${ta?.javaClass?.name}，province=${province?.name}, city=${city?.name}, rA=${rA?.name}",
                        t
                    )
                )
            } catch (t1: Throwable) {
            }
        }
    }

    /**
     * Shows two levels when needArea is false and three otherwise. No routerView is passed, so
     * buildOptionsPicker gets its default of null.
     */
    private fun showOpenCityAreaPicker(
        activity: Activity?,
        listener: ProvinceCityAreaSelectListener,
        needArea: Boolean
    ) {
        if (!hasOpenCityData() || !isActivityAlive(activity)) {
            return
        }
        val pvOptions = buildOptionsPicker(
            activity,
            activity?.getString(R.string.o_tip_select_open_city),
            { i1, i2, i3, view ->
                onOpenCityOptionSelected(needArea, listener, i1, i2, i3, view)
            }
        )
        if (!needArea) {
            pvOptions.setPicker(openCityLevel1, openCityLevel2)
        } else {
            pvOptions.setPicker(
                openCityLevel1, openCityLevel2,
                openCityLevel3
            )
        }
        pvOptions.show()
    }

    /**
     * needArea must match the flag used to show the picker, so the area is dropped when its wheel
     * is hidden.
     */
    private fun onOpenCityOptionSelected(
        needArea: Boolean,
        listener: ProvinceCityAreaSelectListener,
        i1: Int,
        i2: Int,
        i3: Int,
        v: View?
    ) {
        // Indexing here uses getOrNull, so an index the picker reports for an empty list gives
        // null for that level.
        val newOpenCityCityNeedArea = needArea
        listener.onSelect(
            openCityLevel1.getOrNull(i1), openCityLevel2.getOrNull(i1)?.getOrNull(i2),
            if (newOpenCityCityNeedArea) openCityLevel3.getOrNull(i1)?.getOrNull(i2)?.getOrNull(i3) else null
        )
    }

    /**
     * Calls back synchronously with the cache when present; otherwise it fetches on the default
     * scope and calls back on the main thread. The callback is skipped on a null body or a
     * non-zero code, and only a non-zero code shows a toast. The loading dialog is built on the
     * top activity from ActivityUtils, not on a caller's activity.
     */
    fun getBrandCategoryData(callBack: (List<BrandCategoryItemData>) -> Unit) {
        val cached = brandCategoryCache
        if (cached != null) {
            callBack(cached)
            return
        }
        val loadingDialog = LoadingDialog.Builder(ActivityUtils.getTopActivity())
            .setMessage(ActivityUtils.getTopActivity()?.getString(R.string.h_loading_sending))
            .setCancelable(false)
            .create()
        loadingDialog.show()
        CoroutineScopes.getDefaultScope().launch {
            val response = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getBrandCategoryData()
            }
            withContext(Dispatchers.Main) {
                try {
                    loadingDialog.dismiss()
                } catch (t: Throwable) {
                }
                if (response.code == 0) {
                    val data = response.data
                    if (data != null) {
                        // Stored before the callback, so a callback that calls this method again
                        // gets the cached list.
                        brandCategoryCache = data
                        callBack(data)
                    }
                } else {
                    ToastUtils2.showToast(response.msg)
                }
            }
        }
    }

    /**
     * Same flow and caching as getBrandCategoryData, for the shop number list.
     */
    fun getBrandShopNumData(callBack: (List<BrandShopNumItemData>) -> Unit) {
        val cached = brandShopNumCache
        if (cached != null) {
            callBack(cached)
            return
        }
        val loadingDialog = LoadingDialog.Builder(ActivityUtils.getTopActivity())
            .setMessage(ActivityUtils.getTopActivity()?.getString(R.string.h_loading_sending))
            .setCancelable(false)
            .create()
        loadingDialog.show()
        CoroutineScopes.getDefaultScope().launch {
            val response = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getBrandShopNumData()
            }
            withContext(Dispatchers.Main) {
                try {
                    loadingDialog.dismiss()
                } catch (t: Throwable) {
                }
                if (response.code == 0) {
                    val data = response.data
                    if (data != null) {
                        brandShopNumCache = data
                        callBack(data)
                    }
                } else {
                    ToastUtils2.showToast(response.msg)
                }
            }
        }
    }
}
