/*
 * Builds a JSON body from a type, a location and the current and size values, sends it as a string
 * to getStructList, and publishes the response on resultLiveData.
 */
package com.rendazo.sscm.shop.ui.collect.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.shop.http.Http
import kotlinx.coroutines.launch

class L2StructViewModel : ViewModel() {
    val resultLiveData = MutableLiveData<Result2.Success<*>>()

    fun getStructList(type: Long, latitude: Double, longitude: Double, current: Int, size: Int) {
        // The body is built on the caller's thread before the launch, and its fields keep their
        // insertion order; type 2, latitude 31.2, longitude 121.5, current 1 and size 20 give
        // {"type":2,"latitude":31.2,"longitude":121.5,"current":1,"size":20}.
        val body = JsonObject()
        body.addProperty("type", type)
        body.addProperty("latitude", latitude)
        body.addProperty("longitude", longitude)
        body.addProperty("current", current)
        body.addProperty("size", size)
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.getStructList(body.toString())
            }
            resultLiveData.postValue(result)
        }
    }
}
