package com.rendazo.sscm.shop.ui.share

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.network.ApiResult
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.shop.data.ShareShopData
import com.rendazo.sscm.shop.http.Http
import kotlinx.coroutines.launch

class PrepareShareShopDataViewModel: ViewModel() {
    /**
     * Holds the latest result, so an observer that subscribes again receives it immediately.
     */
    private val shareShopData = MutableLiveData<ApiResult.Result<ShareShopData>>()

    fun getShareShopData() = shareShopData

    fun loadShareShopData(id: String) {
        viewModelScope.launch {
            val result =RetrofitUtil.request {
                Http.api.getShareShop(id)
            }
            // postValue works from any thread; if several posts come before delivery, only the
            // last is delivered.
            shareShopData.postValue(result)
        }
    }
}
