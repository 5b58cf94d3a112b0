package com.rendazo.sscm.ui.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.ApiResult
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.launch
import org.json.JSONObject

class MeViewModelV2: MeViewModel() {

    val userInfo = MutableLiveData<Any>()

    val vipInfo = MutableLiveData<Any>()

    val walletInfo = MutableLiveData<Any>()

    val orderCount = MutableLiveData<Any>()

    val couponCount = MutableLiveData<Any>()

    /**
     * The private setter only stops callers from replacing the LiveData object. They can still
     * post values to it.
     */
    var messageCount = MutableLiveData<Any>()
        private set

    var favoriteCount = MutableLiveData<Any>()
        private set

    val mePageResult = MutableLiveData<ApiResult.Result2>()

    val moreMenuResult = MutableLiveData<ApiResult.Result2>()

    val historyCount = MutableLiveData<Any>()


    val communityList = MutableLiveData<ApiResult.Result2>()
    val followList = MutableLiveData<ApiResult.Result2>()
    val likeList = MutableLiveData<ApiResult.Result2>()
    val tipList = MutableLiveData<Any>()

    fun getMoreMenu() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getHomeMore()
            }
            moreMenuResult.postValue(result)
        }
    }

    /**
     * The type picks which list receives the result: 1 is communityList, 2 is followList and 3 is
     * likeList. Any other value still sends the request, but its result is posted nowhere.
     */
    fun getCommunityPageList(type: Int, size: Int, current: Int) {
        // The query JSON is built before the coroutine starts, so the request sends the arguments
        // passed to this call.
        val json = JSONObject()
        json.put("pageType", type)
        json.put("size", size)
        json.put("current", current)
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getMeCommunityPage(json.toString())
            }
            when (type) {
                1 -> {
                    communityList.postValue(result)
                }
                2 -> {
                    followList.postValue(result)
                }
                3 -> {
                    likeList.postValue(result)
                }
            }
        }
    }

    fun getMePage(){
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getMePage()
            }
            mePageResult.postValue(result)
        }
    }
}
