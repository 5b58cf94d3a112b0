/*
 * Loads the data a community publish screen needs and exposes each reply through its own LiveData.
 * Each public method launches one request in viewModelScope, wraps the service call in
 * RetrofitUtil.requestForBaseResponse, and posts the result to the matching field. The four loads
 * share no state and can run in any order.
 */
package com.rendazo.sscm.community.ui.publish

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.community.data.CommunityGoodsData
import com.rendazo.sscm.community.data.CommunityPublishData
import com.rendazo.sscm.community.data.CommunityUserData
import com.rendazo.sscm.community.data.TagsData
import com.rendazo.sscm.community.http.Http
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import kotlinx.coroutines.launch
import org.json.JSONObject

class CommunityPublishViewModel : ViewModel() {
    /**
     * Only the matching loader writes each field, using postValue, so observers see just the
     * latest result when posts arrive faster than the main thread handles them.
     */
    val publishTags = MutableLiveData<Result2.Success<TagsData>>()
    val communityGoods = MutableLiveData<Result2.Success<CommunityGoodsData>>()
    val communityUser = MutableLiveData<Result2.Success<CommunityUserData>>()
    val editPublishResult = MutableLiveData<Result2.Success<CommunityPublishData>>()

    fun editPublishData(id: String?) {
        // The request is cancelled if the ViewModel is cleared, so nothing is posted after that.
        viewModelScope.launch {
            val bodyJson = JSONObject().apply {
                // With a null id this puts null, which org.json treats as removing the key, so the
                // body is sent as {}.
                put("id", id?.toLong())
            }
            val result =
                RetrofitUtil.requestForBaseResponse { Http.appService.editPublishData(bodyJson.toString()) }
            editPublishResult.postValue(result)
        }
    }

    fun loadCommunityGoods() {
        val bodyJson = JSONObject().apply {
            put("current", 1)
            put("size", -1)
        }
        viewModelScope.launch {
            val result =
                RetrofitUtil.requestForBaseResponse { Http.appService.getCommunityGoods(bodyJson.toString()) }
            communityGoods.postValue(result)
        }
    }

    fun loadCommunityUser() {
        viewModelScope.launch {
            val result =
                RetrofitUtil.requestForBaseResponse { Http.appService.getCommunityUser() }
            communityUser.postValue(result)
        }
    }

    fun loadPublishTags() {
        val bodyJson = JSONObject().apply {
            put("current", 0)
            put("size", -1)
        }
        viewModelScope.launch {
            val result =
                RetrofitUtil.requestForBaseResponse { Http.appService.getTags(bodyJson.toString()) }
            publishTags.postValue(result)
        }
    }
}
