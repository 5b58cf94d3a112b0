/*
 * Asks for the download category list on the view model scope and posts the full response to
 * typeListResult, which reads the private typeList.
 */
package com.rendazo.sscm.ui.download

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.data.MyDownloadTypeData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import kotlinx.coroutines.launch

class MyDownloadViewModel : AppCommonViewModel() {

    private val typeList = MutableLiveData<Result2.Success<List<MyDownloadTypeData>>>()
    fun getMyDownloadTypeList() {
        viewModelScope.launch {
            RetrofitUtil.requestForBaseResponse {
                HttpUtils.instance.appService.getMyDownloadTypeList()
            }.let {
                // Each call posts a new value, so observers receive the latest response.
                typeListResult.postValue(it)
            }
        }
    }
    val typeListResult: MutableLiveData<Result2.Success<List<MyDownloadTypeData>>>
        get() = typeList
}
