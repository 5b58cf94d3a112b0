/*
 * Home screen view model that loads three paged card feeds, a top section and card likes over the
 * network, and posts each result into LiveData for the screen to observe. Each feed has its own
 * last-page counter and running job. A fetch cancels that feed's previous job and builds a JSON
 * body from the selected location and the next page number. On a zero code it stores the page the
 * server returned and uploads an event. A separate tip state picks which location tip is shown,
 * and closing a tip suppresses it later.
 */
package com.rendazo.sscm.ui.home.v7

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.android.common.utils.cancelJob
import com.rendazo.library.map.LocationManager
import com.rendazo.sscm.community.http.Http
import com.rendazo.sscm.entity.HomeCardData
import com.rendazo.sscm.entity.HomeItemCardLikeResult
import com.rendazo.sscm.entity.HomeTopData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.res.PageResponse
import com.rendazo.sscm.ui.vm.LocateViewModel
import com.tencent.mmkv.MMKV
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.asLiveData
import org.json.JSONObject

class HomeV7ViewModel : LocateViewModel() {

    val loading = AtomicBoolean(false)

    /**
     * Holds the latest main-feed result, failed responses included, since the fetch posts whatever
     * code came back.
     */
    val staggerData = MutableLiveData<Result2.Success<PageResponse<HomeCardData>>>()
    val topData = MutableLiveData<Result2.Success<HomeTopData>>()
    val refreshState = MutableLiveData<Any?>()
    val bannerData = MutableLiveData<Any?>()
    val filterData = MutableLiveData<Any?>()

    /**
     * -1(未知) 0(隐藏) 1(定位授权tip) 2(gps定位tip) 3(其他)
     */
    private val tipStatus = MutableLiveData<Int>(-1)

    private fun markGpsTipClosed() {
        MMKV.defaultMMKV().putBoolean(gpsEnableTipKey, true)
    }

    private fun isGpsTipClosed(): Boolean {
        return MMKV.defaultMMKV().getBoolean(gpsEnableTipKey, false)
    }

    private fun markEnableTipClosed() {
        MMKV.defaultMMKV().putBoolean(enableTipKey, true)
    }

    private fun isEnableTipClosed(): Boolean {
        return MMKV.defaultMMKV().getBoolean(enableTipKey, false)
    }

    fun getTipLiveData() = tipStatus.asLiveData()

    /**
     * A status whose tip was already closed is ignored, so a closed tip never comes back: after
     * applyTipStatus closed tip 1, updateTipStatus(1) leaves the value alone, while 0 and -1
     * always pass. The value is written only when it changes, so observers are not notified twice
     * for the same status. LiveData.setValue must run on the main thread.
     */
    fun updateTipStatus(status: Int) {
        if (isEnableTipClosed() && status == 1) {
            return
        }
        if (isGpsTipClosed() && status == 2) {
            return
        }
        if (isSessionTipClosed() && status == 3) {
            return
        }
        if (tipStatus.value == null || tipStatus.value != status) {
            tipStatus.value = status
        }
    }

    /**
     * Remembers the closure for whichever tip is showing, then hides it with 0. Tips 1 and 2 are
     * stored in MMKV and stay closed across launches. Tip 3 is kept only in memory.
     */
    fun applyTipStatus() {
        if (tipStatus.value == 1) {
            markEnableTipClosed()
        }
        if (tipStatus.value == 2) {
            markGpsTipClosed()
        }
        if (tipStatus.value == 3) {
            markSessionTipClosed()
        }
        tipStatus.value = 0
    }

    private var staggerJob: Job? = null
    private var staggerShopJob: Job? = null
    private var staggerVideoJob: Job? = null
    /**
     * Last page the server reported for the main feed. It starts at 0, so the first non-refresh
     * fetch asks for page 1.
     */
    private var staggerPage: Long = 0
    private var staggerShopPage: Long = 0
    private var staggerVideoPage: Long = 0
    private val enableTipKey = "param_enable_tip_closed"
    private val gpsEnableTipKey = "param_gps_enable_tip_closed"
    /**
     * Lives only as long as this view model, so the session tip can show again once it is
     * recreated.
     */
    private var sessionTipClosed=false
    private fun markSessionTipClosed(){
        sessionTipClosed=true
    }

    private fun isSessionTipClosed(): Boolean {
        return sessionTipClosed
    }

    var isPendingRefresh = false

    /**
     * Reads the selected location at call time, so a fetch uses wherever the user is set at that
     * moment. With Android's JSONObject, a null location field drops its key. Example: page 3
     * without refresh requests current 4, and a refresh requests 1 whatever the page.
     */
    private fun buildParams(refresh: Boolean, size: Int, page: Long): String {
        val value = LocationManager.selectedLocation.value
        return JSONObject().apply {
            put("cityCode", value?.cityCode)
            put("lat", value?.latitude)
            put("lng", value?.longitude)
            put("cityName", value?.city)
            // a refresh starts again from the first page
            put("current", if (refresh) 1L else page + 1)
            put("size", size)
        }.toString()
    }

    /**
     * Cancelling the previous job keeps a slower, older page from landing after a newer one. The
     * body is built before launch, so it uses the page known at call time. The counter moves only
     * on code 0 with data, so after a failure the next call asks for the same page again.
     */
    fun fetchStaggerData(refresh: Boolean, size: Int) {
        cancelJob(staggerJob)
        val body = buildParams(refresh, size, staggerPage)
        staggerJob = viewModelScope.launch {
            val data = RetrofitUtil.requestForBaseResponse {
                HttpUtils.getAppService().getStaggerData(body)
            }
            if (data.code == 0) {
                data.data?.let {
                    staggerPage = it.current
                    ClickEventManager.upload(
                        Home7Fragment.pageId,
                        "${staggerPage}",
                        "45666",
                        ""
                    )
                }
            }
            staggerData.postValue(data)
        }
    }

    /**
     * Same flow as fetchStaggerData, with its own job, page counter and event id, posting into
     * shopData.
     */
    fun fetchStaggerShopData(refresh: Boolean, size: Int) {
        cancelJob(staggerShopJob)
        val body = buildParams(refresh, size, staggerShopPage)
        staggerShopJob = viewModelScope.launch {
            val data = RetrofitUtil.requestForBaseResponse {
                HttpUtils.getAppService().getStaggerShopData(body)
            }
            if (data.code == 0) {
                data.data?.let {
                    staggerShopPage = it.current
                    ClickEventManager.upload(
                        Home7Fragment.pageId,
                        "${staggerShopPage}",
                        "45777",
                        ""
                    )
                }
            }
            shopData.postValue(data)
        }
    }

    /**
     * Same flow as fetchStaggerData, with its own job, page counter and event id, posting into
     * videoData.
     */
    fun fetchStaggerVideoData(refresh: Boolean, size: Int) {
        cancelJob(staggerVideoJob)
        val body = buildParams(refresh, size, staggerVideoPage)
        staggerVideoJob = viewModelScope.launch {
            val data = RetrofitUtil.requestForBaseResponse {
                HttpUtils.getAppService().getStaggerVideoData(body)
            }
            if (data.code == 0) {
                data.data?.let {
                    staggerVideoPage = it.current
                    ClickEventManager.upload(
                        Home7Fragment.pageId,
                        "${staggerVideoPage}",
                        "45888",
                        ""
                    )
                }
            }
            videoData.postValue(data)
        }
    }

    val videoData = MutableLiveData<Result2.Success<PageResponse<HomeCardData>>>()
    val shopData = MutableLiveData<Result2.Success<PageResponse<HomeCardData>>>()

    /**
     * No job is kept here, so overlapping calls both post and the one finishing last wins.
     */
    fun fetchTopData() {
        viewModelScope.launch {
            val data = RetrofitUtil.requestForBaseResponse {
                HttpUtils.getAppService().getHome7Data()
            }
            topData.postValue(data)
        }
    }

    val likeResult = MutableLiveData<HomeItemCardLikeResult>()

    var position = 0
    /**
     * The given position and item travel back inside the result so the observer can update that
     * row. Likes are not cancelled and may overlap. If several posts arrive before the main thread
     * runs, LiveData delivers only the last.
     */
    fun likeCard(item: HomeCardData, position: Int) {
        val params = JSONObject()
        params.put("code", item.code)
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.doPublishLike(params.toString())
            }
            likeResult.postValue(
                HomeItemCardLikeResult(
                    result,
                    item,
                    position
                )
            )
        }

    }

    override fun onCleared() {
        super.onCleared()
    }
}
