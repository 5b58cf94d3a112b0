/*
 * Requests the open-city list, then on the main thread closes the loading dialog and toasts the
 * server message on a nonzero code or a string resource on null data. Otherwise it refreshes
 * PickerManager's city data and shows the city-area picker.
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

internal suspend fun requestShowOpenCityAreaPicker(
    loadingDialog: LoadingDialog,
    activity: Activity?,
    listener: PickerManager.ProvinceCityAreaSelectListener,
    needArea: Boolean
) {
    val result =
        RetrofitUtil.requestForBaseResponse { HttpUtils.getAppService().getOpenCities() }
    withContext(Dispatchers.Main) {
        loadingDialog.dismiss()
        if (result.code != 0) {
            ToastHelper.showErrorToast(result.msg)
            return@withContext
        }
        val options = result.data
        if (options == null) {
            ToastHelper.showErrorToast(activity?.getString(R.string.empty_data))
            return@withContext
        }
        // This overload takes no nationwide flag, and the refresh happens before the show call.
        PickerManager.refreshOpenCityDataFor(options.toMutableList())
        PickerManager.showCityAreaPicker(activity, listener, needArea)
    }
}
