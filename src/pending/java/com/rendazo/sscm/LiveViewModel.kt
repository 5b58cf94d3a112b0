package com.rendazo.sscm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.live.http.Http
import com.rendazo.sscm.network.NetworkResult
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.launch
import org.json.JSONObject

class LiveViewModel : ViewModel() {

    /**
     * postValue keeps only the latest value posted before the main thread dispatches it. Quick
     * repeated calls can skip intermediate results.
     */
    val pageData = MutableLiveData<NetworkResult.Result2<Any?>>()
    val liveState = MutableLiveData<NetworkResult.Result2<Any?>>()
    fun getPageData(goodsId: String) {
        viewModelScope.launch {
            val data = RetrofitUtil.apiCall { Http.appService.getLivePageData(goodsId) }
            pageData.postValue(data)
        }
    }

    fun checkLiveState(liveId: String) {
        viewModelScope.launch {
            val data = RetrofitUtil.apiCall { Http.appService.checkLiveState(liveId) }
            liveState.postValue(data)
        }
    }

    fun addLiveComment(liveId: String?, comment: String) {
        viewModelScope.launch {
            val json = JSONObject()
            json.put("content", comment)
            // JSONObject.put with a null value removes the key, so a null liveId sends the body
            // without roomId.
            json.put("roomId", liveId)
            RetrofitUtil.apiCall { Http.appService.addLiveComment(json.toString()) }
        }
    }
}
