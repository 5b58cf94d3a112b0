/*
 * Runs two backend requests in the view model's coroutine scope and posts each outcome to its own
 * LiveData for an observing screen. One fetches the last used type as a string. The other submits
 * a new shop header built from name, address, coordinates and template id, and returns a LinkData.
 */
package com.rendazo.sscm.shop.ui.collect.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.http.Http
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.coroutines.launch

class StartSurveyViewModel : ViewModel() {
    val lastTypeResult = MutableLiveData<Result2.Success<String>>()
    val shopHeadResult = MutableLiveData<Result2.Success<LinkData>>()

    fun loadLastType() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse { Http.appService.getLastType() }
            // postValue is used because it may be called from any thread, and observers receive
            // the value on the main thread.
            lastTypeResult.postValue(result)
        }
    }

    fun saveShopHead(name: String?, address: String?, shopLatLng: LatLng, templateShopId: Int) {
        viewModelScope.launch {
            val jsonObject = JsonObject()
            // A null address or name is added as a JSON null, not omitted.
            jsonObject.addProperty("address", address)
            // Coordinates are sent as strings, while collectionTemplateId stays numeric.
            jsonObject.addProperty("latitude", shopLatLng.latitude.toString())
            jsonObject.addProperty("longitude", shopLatLng.longitude.toString())
            jsonObject.addProperty("name", name)
            jsonObject.addProperty("collectionTemplateId", templateShopId)
            val result = RetrofitUtil.requestForBaseResponse { Http.appService.saveShopHead(jsonObject.toString()) }
            shopHeadResult.postValue(result)
        }
    }
}
