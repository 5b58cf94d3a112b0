/*
 * Fetches unit names matching a search string for an address and posts each result to
 * resultLiveData, keeping only the newest search alive.
 */
package com.rendazo.sscm.shop.ui.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.shop.http.Http
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class UnitPickerViewModel: ViewModel(){

    private var searchJob: Job? = null
    val resultLiveData = MutableLiveData<Result2.Success<List<String>>>()

    fun fetchAddressDetails(gdUid: String, search: String) {
        // Cancelling the previous job means only the latest search reaches the UI; the isActive
        // check also drops a result whose job was cancelled after the request returned.
        searchJob?.cancel()
        val json = JsonObject()
        json.addProperty("gdUId", gdUid)
        json.addProperty("search", search)
        searchJob = viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                val appService = Http.appService
                appService.getAddressDetailList(json.toString())
            }
            if (isActive) {
                resultLiveData.postValue(result)
            }
        }
    }

}
