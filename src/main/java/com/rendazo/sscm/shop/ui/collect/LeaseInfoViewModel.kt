/*
 * Sends the edited lease items to the server and reports the outcome through resultLiveData.
 * saveLeaseInfo builds the JSON body by hand, runs the request in viewModelScope and posts the
 * result for the activity to observe.
 */
package com.rendazo.sscm.shop.ui.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.http.Http
import kotlinx.coroutines.launch

class LeaseInfoViewModel : ViewModel() {

    val resultLiveData = MutableLiveData<Result2.Success<*>>()

    fun saveLeaseInfo(
        shopId: Long,
        tempId: Long,
        items: List<Item>,
    ) {
        // Each item becomes one entry of the form {"attrKey": code, "attrTitle": name,
        // "attrValue": value}. The entries are wrapped together with shopId and tempId into a
        // single JSON string.
        val params = JsonArray().apply {
            items.forEach {
                add(
                    JsonObject().apply {
                        addProperty("attrKey", it.code)
                        addProperty("attrTitle", it.name)
                        addProperty("attrValue", it.value)
                    }
                )
            }
        }
        val json = JsonObject().apply {
            addProperty("shopId", shopId)
            addProperty("tempId", tempId)
            add("params", params)
        }.toString()
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService
                    .saveRentInfo(json)
            }
            resultLiveData.postValue(result)
        }
    }
}
