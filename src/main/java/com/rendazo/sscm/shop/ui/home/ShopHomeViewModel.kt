/*
 * Holds the home screen's network and map results as LiveData. Each method launches a coroutine in
 * viewModelScope, so the work is cancelled when the ViewModel is cleared. Results are posted with
 * postValue, which is safe from any thread, and observers receive them on the main thread.
 */
package com.rendazo.sscm.shop.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.library.map.utils.MapRegeoUtil
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.ShopDataResult
import com.rendazo.sscm.shop.http.Http
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.coroutines.launch

class ShopHomeViewModel : ViewModel() {

    val shopListResult = MutableLiveData<Result2.Success<ShopDataResult>>()
    val poiItemsLiveData = MutableLiveData<List<MapPoiItem>?>()
    val latestLiveData = MutableLiveData<Result2.Success<Long>>()

    fun getShopList(req: String) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.getShopList(req)
            }
            shopListResult.postValue(result)
        }
    }


    /** Whether the user collects as an agent (1); the answer starts the agent's collect screen or the survey. */
    fun checkIfAgent() {
        viewModelScope.launch {
            latestLiveData.postValue(RetrofitUtil.requestForBaseResponse { Http.appService.checkIfAgent() })
        }
    }

    fun resolveLocationByRegeo(latLng: LatLng?) {
        viewModelScope.launch {
            // A null result posts nothing, so observers keep the last list they received.
            MapRegeoUtil.resolveLocationPoiItemsLatest(latLng)?.apply {
                poiItemsLiveData.postValue(this)
            }
        }
    }

}
