/*
 * Fetches brand category data through RetrofitUtil.requestForBaseResponse off the caller's
 * context, then switches to the main thread and hands the response, dialog and callback to
 * showBrandCategories.
 */
package com.rendazo.sscm.ui

import com.rendazo.sscm.entity.BrandCategoryItemData
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dialog.LoadingDialog

internal suspend fun getBrandCategoryData(
    loadingDialog: LoadingDialog,
    callBack: (MutableList<BrandCategoryItemData>?) -> Unit
) {
    val result = RetrofitUtil.requestForBaseResponse {
        getBrandCategoryResult()
    }
    withContext(Dispatchers.Main) {
        showBrandCategories(loadingDialog, result, callBack)
    }
}
