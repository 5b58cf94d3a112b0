/*
 * Sends a keyword place search for one city to the community screen initialize endpoint and
 * publishes the reply as LiveData. searchPoi builds a JSON body, then in viewModelScope passes it
 * to ApiSecurityManager.reInvokeHandle with a retry lambda that makes the Retrofit call and a
 * callback that posts the result.
 */
package com.rendazo.sscm.sku.ui.community

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.android.common.base.BaseStateViewModel
import com.rendazo.security.manager.ApiSecurityManager
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.sku.http.Http
import kotlinx.coroutines.launch
import org.json.JSONObject

class CommunitySearchPoiStateViewModel : BaseStateViewModel<String, Unit>() {
    override fun createDefaultState(): String {
        return ""
    }

    /**
     * Filled by postValue from the request callback, so observers receive it on the main thread.
     */
    val searchResult = MutableLiveData<Result2.Success<*>>()

    fun searchPoi(cityName:String?,cityCode:String?,keyWord:String?) {
        val params = JSONObject()
        // A null argument makes JSONObject.put drop the key, so that field is left out of the
        // body.
        params.put("cityName", cityName)
        params.put("cityCode", cityCode)
        params.put("searchType",1)
        params.put("keyWord", keyWord)
        viewModelScope.launch {
            ApiSecurityManager.reInvokeHandle(
                "app/v2/community/screen/initialize",
                params.toString(),
                retry = {
                    RetrofitUtil.requestForBaseResponse {
                        Http.appService.initialize(params.toString())
                    }
                },
                callback = {
                    searchResult.postValue(it)
                })
        }
    }
}
