/*
 * Loads brand shop options, then on the main thread closes the loading dialog and either caches
 * the list in PickerManager and passes it to the callback, or shows the server message as an error
 * toast.
 */
package com.rendazo.sscm.ui

import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.entity.BrandShopNumItemData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dialog.LoadingDialog

internal suspend fun getBrandShopNumData(
    loadingDialog: LoadingDialog,
    callBack: (MutableList<BrandShopNumItemData>?) -> Unit
) {
    val result = RetrofitUtil.requestForBaseResponse {
        HttpUtils.getAppService().getBrandShopSelect()
    }
    withContext(Dispatchers.Main) {
        // Any exception from dismiss is swallowed, so the response is still handled.
        kotlin.runCatching {
            loadingDialog.dismiss()
        }
        // Code 0 means success, but null data then does nothing: no callback and no toast.
        if (result.code == 0) {
            val data = result.data
            if (data != null) {
                PickerManager.setBrandShopNumItems(data)
                callBack(data)
            }
        } else {
            ToastHelper.showErrorToast(result.msg)
        }
    }
}
