/*
 * Requests one page of discount packages from the app service and publishes the result to
 * observers through a LiveData field.
 */
package com.rendazo.sscm.ui.discount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.data.DiscountPackageResultData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import kotlinx.coroutines.launch

class DiscountPackageViewModel : AppCommonViewModel() {

    val discountPackageResult = MutableLiveData<Result2.Success<DiscountPackageResultData>>()

    fun getDiscountPackageList(pageIndex: Int, pageSize: Int) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.getAppService().getDiscountPackageList(pageIndex, pageSize)
            }
            // postValue delivers on the main thread; pages finishing close together may coalesce,
            // so observers see only the latest.
            discountPackageResult.postValue(result)
        }
    }

}
