/*
 * Fetches a shop's share data through the app's HTTP service in viewModelScope. The result goes
 * into LiveData, which the dialog observes.
 */
package com.rendazo.sscm.shop.ui.share

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.shop.data.ShareShopData
import com.rendazo.sscm.shop.http.Http
import kotlinx.coroutines.launch

class PrepareShareShopDataViewModel: ViewModel() {
    private val shareShopData = MutableLiveData<Result2.Success<ShareShopData>>()

    fun getShareShopData() = shareShopData

    fun loadShareShopData(id: String) {
        viewModelScope.launch {
            val result =RetrofitUtil.requestForBaseResponse {
                Http.appService.getShareShopData(id)
            }
            // postValue can be called from any thread. If two values are posted before delivery,
            // observers see only the latest.
            shareShopData.postValue(result)
        }
    }
}
