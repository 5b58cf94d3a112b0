/*
 * Backs an AIGC-style screen with one LiveData field per backend request. Each load method
 * launches a coroutine in viewModelScope and calls a service through
 * RetrofitUtil.requestForBaseResponse; most first build a JSON request body. The result is posted
 * to the method's own field, so the view observes the field rather than receiving a return value.
 * Shared flows carry one-off UI events, and tabIndex starts at 0. Results post asynchronously, so
 * when the same loader is called twice the later response to arrive replaces the earlier one.
 */
package com.rendazo.sscm.ui.aigc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendazo.android.common.base.BaseStateViewModel
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.data.AigcCardData
import com.rendazo.sscm.data.AigcHomeData
import com.rendazo.sscm.data.CollegeInfo
import com.rendazo.sscm.data.CollegeSubscribeData
import com.rendazo.sscm.data.QaUpdateQuestion
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class AigcViewModel:BaseStateViewModel<String, Unit>() {

    val recommendHomeData = MutableLiveData<Result2.Success<AigcHomeData>>()
    val newlyHomeData = MutableLiveData<Result2.Success<AigcHomeData>>()
    val nearlyHomeData = MutableLiveData<Result2.Success<AigcHomeData>>()

    val updatedTipDefault = MutableLiveData<Result2.Success<QaUpdateQuestion>>()
    val updatedTipType1 = MutableLiveData<Result2.Success<QaUpdateQuestion>>()
    val updatedTipType2 = MutableLiveData<Result2.Success<QaUpdateQuestion>>()
    val questionDetail = MutableLiveData<Result2.Success<AigcCardData>>()

    val collegeSubscribeData = MutableLiveData<Result2.Success<CollegeSubscribeData>>()
    val collegeInfoPage = MutableLiveData<Result2.Success<List<CollegeInfo>>>()

    val promptData = MutableLiveData<Boolean>()
    val homeTopicData = MutableLiveData<Boolean>()

    /**
     * With replay = 1, a collector that subscribes late still receives the last emitted refresh
     * value at once.
     */
    val pageRefreshFlow = MutableSharedFlow<Int>(replay = 1)

    val recommendTopicData = MutableLiveData<Int>()

    /**
     * This is a getter rather than an initializer, so it reads scrollToTopFlow at call time. An
     * initializer here would run before the next line and capture null.
     */
    val scrollToTopFlowProperty get() = scrollToTopFlow
    /**
     * With no replay or buffer, emit hands the value only to current collectors, and the value is
     * lost if none are subscribed. The same holds for locationPermissionFlow and
     * permissionRequestFlow.
     */
    val scrollToTopFlow = MutableSharedFlow<Int>()

    val searchData = MutableLiveData<Int>()

    val collegeData = MutableLiveData<Boolean>()

    val locationPermissionFlow = MutableSharedFlow<Unit>()
    val permissionRequestFlow = MutableSharedFlow<Int>()

    val tabIndex = MutableLiveData<Int>(0)


    /**
     * emit is a suspend call, so it runs inside viewModelScope.launch and returns without waiting
     * for the event to be handled.
     */
    fun invokeCheckLocationPermission(){
        viewModelScope.launch {
            locationPermissionFlow.emit(Unit)
        }
    }

    /**
     * Returns false when the layout manager is null or not a LinearLayoutManager. It returns true
     * while item 0 is even partly visible. For an empty list, findFirstVisibleItemPosition gives
     * -1, so the result is false.
     */
    fun isListAtTop(rv: RecyclerView): Boolean {
        val layoutManager = rv.layoutManager
        return if (layoutManager is LinearLayoutManager) {
            // 通过即将获取第一个item的位置与原始的item比较来判断是否滑动到顶
            layoutManager.findFirstVisibleItemPosition() == 0
        } else false
    }

    override fun createDefaultState()  = ""



    /**
     * Android's JSONObject.put drops the key when the value is null. For example,
     * loadCollegeInfoPage(2) sends {"current":2,"size":10}, while loadCollegeInfoPage(null) sends
     * only size.
     */
    fun loadCollegeInfoPage(  page:Int? = 1,size:Int? = 10){
        viewModelScope.launch {
            val params = JSONObject()
            params.put("current", page)
            params.put("size", size)
            val data = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getSectionPage(params.toString())
            }
            collegeInfoPage.postValue(data)
        }
    }



    fun loadCollegeSubscribeData( ){
        viewModelScope.launch {
            val data = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getCollegeSubScribeData()
            }
            collegeSubscribeData.postValue(data)
        }
    }

    /**
     * If the coordinates are left as null, longitude and latitude are omitted from the body. For
     * example, (1, 10, 120.1, 30.2, 1) sends current 1, size 10, tabType 1 and both coordinates.
     */
    fun loadNearlyHomeData( current:Int? = 1,
                            pageSize:Int? = 10,
                            longitude:Double? = null,
                            latitude:Double? = null,
                            type:Int? = 0){
        viewModelScope.launch {
            val jsonObject = JSONObject()
            jsonObject.put("current", current)
            jsonObject.put("longitude", longitude)
            jsonObject.put("latitude", latitude)
            jsonObject.put("size", pageSize)
            jsonObject.put("tabType", type)
            val data = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getAigcHomeData(jsonObject.toString())
            }
            nearlyHomeData.postValue(data)
        }
    }

        /**
         * Sends the same body to the same getAigcHomeData endpoint as loadNearlyHomeData. The only
         * difference is that the result goes to newlyHomeData.
         */
        fun loadNewlyHomeData( current:Int? = 1,
                           pageSize:Int? = 10,
                           lon:Double? = null,
                           lat:Double? = null,
                               type:Int? = 0){
        viewModelScope.launch {
            val jsonObject = JSONObject()
            jsonObject.put("current", current)
            jsonObject.put("longitude", lon)
            jsonObject.put("latitude", lat)
            jsonObject.put("size", pageSize)
            jsonObject.put("tabType", type)
            val data = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getAigcHomeData(jsonObject.toString())
            }
            newlyHomeData.postValue(data)
        }
    }

    /**
     * viewModelScope is cancelled after this call, so requests still in flight never reach their
     * postValue.
     */
    override fun onCleared() {
        super.onCleared()
    }

    fun loadQuestionDetail(id:String){
        viewModelScope.launch {
            val data = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.questionDetail(id)
            }
            questionDetail.postValue(data)
        }
    }

    /**
     * Despite its name, this method fetches home data and fills recommendHomeData.
     */
    fun loadQuestionList( current:Int? = 1,
                               pageSize:Int? = 10,
                               lon:Double? = null,
                               lat:Double? = null,
                               type:Int? = 0){
        viewModelScope.launch {
            val jsonObject = JSONObject()
            jsonObject.put("current", current)
            jsonObject.put("longitude", lon)
            jsonObject.put("latitude", lat)
            jsonObject.put("size", pageSize)
            jsonObject.put("tabType", type)
            val data = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getAigcHomeData(jsonObject.toString())
            }
            recommendHomeData.postValue(data)
        }
    }

    /**
     * lastVisitTime is sent as startTimeStamp, and it is the only parameter without a default.
     */
    fun loadUpdatedTip( current:Int? = 1,
                        pageSize:Int? = 10,
                        longitude:Double? = null,
                        latitude:Double? = null,
                        type:Int? = 0,
                        lastVisitTime:Long){
        viewModelScope.launch {
            val jsonObject = JSONObject()
            jsonObject.put("current", current)
            jsonObject.put("longitude", longitude)
            jsonObject.put("latitude", latitude)
            jsonObject.put("size", pageSize)
            jsonObject.put("tabType", type)
            jsonObject.put("startTimeStamp",lastVisitTime)
            val data = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getUpdatedTip( jsonObject.toString())
            }
            // type chooses the field that receives the result. Any value other than 0, 1 or 2
            // still makes the request, but nothing is posted. A null type likewise matches no
            // branch.
            when(type){
                0 ->updatedTipDefault.postValue(data)
                1 ->updatedTipType1.postValue(data)
                2 ->updatedTipType2.postValue(data)
            }
        }
    }


}
