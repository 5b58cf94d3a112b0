/*
 * Fetches the shop info download type list in viewModelScope and publishes it through
 * typeListLiveData, which callers observe via getTypeListLiveData after calling
 * getShopInfoTypeList.
 */
package com.rendazo.sscm.ui.download

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.data.MyDownloadTypeData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import kotlinx.coroutines.launch

class ShopInfoDownloadViewModel : AppCommonViewModel() {
    private val typeListLiveData = MutableLiveData<Result2.Success<List<MyDownloadTypeData>>>()

    fun getShopInfoTypeList() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.instance.appService.getShopInfoDownloadTypeList()
            }
            // The result is posted without checking its code, so observers handle it as-is;
            // postValue is usable from any thread.
            typeListLiveData.postValue(result)
        }
    }

    fun getTypeListLiveData(): MutableLiveData<Result2.Success<List<MyDownloadTypeData>>> {
        return typeListLiveData
    }
}
