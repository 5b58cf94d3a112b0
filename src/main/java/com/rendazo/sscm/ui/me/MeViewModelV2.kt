package com.rendazo.sscm.ui.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.data.CommunityPageListData
import com.rendazo.sscm.data.CommunityRefreshData
import com.rendazo.sscm.data.MeMenuData
import com.rendazo.sscm.data.MePageData
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.launch
import org.json.JSONObject

class MeViewModelV2: MeViewModel() {

    /** The page's data link (set with each Me page; the location-assets list reloads on it). */
    val userInfo = MutableLiveData<LinkData?>()

    /** The page's brand link (set with each Me page; the footprint list reloads on it). */
    val vipInfo = MutableLiveData<LinkData?>()

    /** A community tab asked to reload (pull to refresh). */
    val walletInfo = MutableLiveData<CommunityRefreshData>()

    /** A tab's list answered (its type): ends the refresh spinner. */
    val orderCount = MutableLiveData<Int>()

    /** The page's community link (the publish button of an empty list). */
    val couponCount = MutableLiveData<LinkData?>()

    /**
     * The private setter only stops callers from replacing the LiveData object. They can still
     * post values to it.
     */
    var messageCount = MutableLiveData<Any>()
        private set

    /** The link of the footprint list's empty view. */
    var favoriteCount = MutableLiveData<LinkData?>()
        private set

    val mePageResult = MutableLiveData<Result2.Success<MePageData>>()

    val moreMenuResult = MutableLiveData<Result2.Success<List<MeMenuData>>>()

    /** Scroll offsets of the lists (the back-to-top button). */
    val historyCount = MutableLiveData<Int>()


    val communityList = MutableLiveData<Result2.Success<CommunityPageListData>>()
    val followList = MutableLiveData<Result2.Success<CommunityPageListData>>()
    val likeList = MutableLiveData<Result2.Success<CommunityPageListData>>()
    /** A like's answer: the new like count. */
    val tipList = MutableLiveData<Result2.Success<Long>>()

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
