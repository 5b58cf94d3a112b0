/*
 * Requests level-1 options via getAreaShape, then on the main thread closes the loading dialog and
 * builds a PickerManager options picker over the returned list. Choosing a row passes the item at
 * the first option index to the listener. A non-zero code shows the server message, and null data
 * on success shows a "no options" toast, so every outcome either opens the picker or tells the
 * user.
 */
package com.rendazo.sscm.ui

import android.app.Activity
import android.view.ViewGroup
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dialog.LoadingDialog
import app.ext.ErrorReporter

internal suspend fun requestShowLevel1IndustryPicker(
    loadingDialog: LoadingDialog,
    activity: Activity?,
    decorView: ViewGroup,
    onLevel1IndustrySelectListener: PickerManager.Level1IndustrySelectListener
) {
    val result = RetrofitUtil.requestForBaseResponse {
        HttpUtils.getAppService().getAreaShape()
    }
    withContext(Dispatchers.Main) {
        // A failing dismiss must not block showing the picker or the error toast.
        kotlin.runCatching {
            loadingDialog.dismiss()
        }
        if (result.code == 0) {
            val level1Data = result.data
            if (level1Data != null) {
                val jsonPickerView = PickerManager.createOptionsPickerView<MultiLevelData>(
                    activity,
                    activity?.getString(R.string.please_select_msg),
                    { options1, _, _, _ ->
                        try {
                            // options1 indexes level1Data. A bad index or a listener exception is
                            // wrapped and reported here rather than thrown out of the picker
                            // callback.
                            onLevel1IndustrySelectListener.onLevel1IndustrySelected(level1Data[options1])
                        } catch (e: Throwable) {
                            ErrorReporter.report(
                                Throwable(
                                    "onLevel1IndustrySelectListener.onSelect error",
                                    e
                                )
                            )
                        }
                    },
                    decorView
                )
                jsonPickerView.z(result.data)
                jsonPickerView.u()
            } else {
                // Unlike getBrandShopNumData, an empty success still gives the user feedback here.
                ToastHelper.showErrorToast(activity?.getString(R.string.no_selectable_options_msg))
            }
        } else {
            ToastHelper.showErrorToast(result.msg)
        }
    }
}
