/*
 * Requests the open-city list, then switches to the main thread to close the loading dialog and
 * either toast an error or refresh PickerManager's city data with needNationWide before showing
 * the city-area picker.
 */
package com.rendazo.sscm.ui

import android.app.Activity
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dialog.LoadingDialog

internal suspend fun requestShowOpenCityAreaPickerContainNationWide(
    loadingDialog: LoadingDialog,
    needNationWide: Boolean,
    activity: Activity?,
    listener: PickerManager.ProvinceCityAreaSelectListener,
    needArea: Boolean
) {
    val result =
        RetrofitUtil.requestForBaseResponse { HttpUtils.getAppService().getOpenCities() }
    // UI calls run on Main, and the dialog is dismissed first so it closes on every outcome,
    // including both early returns.
    withContext(Dispatchers.Main) {
        loadingDialog.dismiss()
        if (result.code != 0) {
            ToastHelper.showErrorToast(result.msg)
            return@withContext
        }
        val options = result.data
        if (options == null) {
            // A null activity makes the toast message argument null.
            ToastHelper.showErrorToast(activity?.getString(R.string.empty_data))
            return@withContext
        }
        PickerManager.refreshOpenCityDataFor(options.toMutableList(), needNationWide)
        PickerManager.showCityAreaPicker(activity, listener, needArea)
    }
}
