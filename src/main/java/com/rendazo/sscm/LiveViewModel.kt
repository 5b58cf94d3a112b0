/*
 * Holds the state of the live-room screen. Each method launches a request in viewModelScope, so
 * the request is cancelled when the ViewModel is cleared. Page and state results are posted to
 * LiveData for observers. Posting a comment sends a JSON body and discards the response.
 */
package com.rendazo.sscm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.live.http.Http
import com.rendazo.sscm.live.data.LivePageData
import com.rendazo.sscm.live.data.LiveStateData
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.launch
import org.json.JSONObject

class LiveViewModel : ViewModel() {

    val pageData = MutableLiveData<Result2.Success<LivePageData>>()
    val liveState = MutableLiveData<Result2.Success<LiveStateData>>()
    fun fetchPageData(goodsId: String) {
        viewModelScope.launch {
            val data = RetrofitUtil.requestForBaseResponse { Http.appService.getLivePageData(goodsId) }
            // postValue delivers to observers on the main thread later. If several posts land
            // before then, only the last one is delivered.
            pageData.postValue(data)
        }
    }

    fun checkLiveState(liveId: String) {
        viewModelScope.launch {
            val data = RetrofitUtil.requestForBaseResponse { Http.appService.checkLiveState(liveId) }
            liveState.postValue(data)
        }
    }

    fun addLiveComment(liveId: String?, comment: String) {
        viewModelScope.launch {
            val json = JSONObject()
            json.put("content", comment)
            // org.json removes the key when the value is null, so a null liveId leaves only
            // content in the body.
            json.put("roomId", liveId)
            RetrofitUtil.requestForBaseResponse { Http.appService.addLiveComment(json.toString()) }
        }
    }
}
