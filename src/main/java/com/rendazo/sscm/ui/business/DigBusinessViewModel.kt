/*
 * Backs the business-digging screen. It fetches page data into one LiveData and drives a simulated
 * report progress into another. It also asks the inherited locate logic whether a point is open,
 * and runs AMap POI searches into a third LiveData. Only the progress simulation is tracked as a
 * job, so starting it again cancels the previous run first.
 */
package com.rendazo.sscm.ui.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.data.DigBusinessPageData
import com.rendazo.sscm.http.HttpUtils
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.vm.LocateViewModel
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class DigBusinessViewModel : LocateViewModel() {

    private var job: Job? = null

    private val pageDataLiveData = MutableLiveData<Result2.Success<DigBusinessPageData>>()

    private val progressLiveData = MutableLiveData<Int>()


    /**
     * Cancelling first keeps two loops from posting interleaved progress values to the same
     * LiveData.
     */
    private fun cancelJob(){
        if(job!=null&&job?.isActive==true) {
            job?.cancel()
        }
    }

    fun getPageData(){
        viewModelScope.launch {
            // The request runs in viewModelScope, so it is cancelled if the view model is cleared
            // before it returns. Its result is posted as it comes back.
            val result = RetrofitUtil.requestForBaseResponse{
                HttpUtils.appService.getDigBusinessPageData()
            }

            pageDataLiveData.postValue(result)
        }
    }

    fun getPageDataLiveData():MutableLiveData<Result2.Success<DigBusinessPageData>> {
        return pageDataLiveData
    }

    // Posts simulated report progress (0..100) every 50 ms over waitTime seconds, 5 seconds if not positive
    fun scheduleMockReportGeneratingProgress(waitTime:Int){
        cancelJob()
        // Runs on Dispatchers.Default, hence postValue rather than setValue, which only works on
        // the main thread.
        job = viewModelScope.launch(Dispatchers.Default) {
            val total = if(waitTime <=0) {
                5 * 1000
            }else{
                waitTime * 1000
            }

            val delay = 50

            // With waitTime 3, total is 3000 ms and totalCount is 60, so i = 30 posts 50. The loop
            // tops out at 98, and 100 is posted after it.
            val totalCount  = total / delay

            for(i in 0 until totalCount) {
                val current = i * 1.0f / totalCount * 100
               progressLiveData.postValue(current.toInt())
                delay(delay.toLong())
            }

            progressLiveData.postValue(100)

        }
    }

    fun getProgressLiveData():MutableLiveData<Int> {
        return progressLiveData
    }

    /** Whether the point lies in an open city: the answer comes back through locationResult (its open). */
    fun checkLocationOpen(longitude: Double, latitude: Double) {
        location(JSONObject().put("latitude", latitude).put("longitude", longitude).toString())
    }

    /** POIs found around a point (searchPoi); an empty list when none or on failure. */
    val poiListLiveData = MutableLiveData<List<PoiItem>>()

    /** One page (from 1) of POIs for the key within range metres of location. */
    fun searchPoi(location: LatLng, searchKey: String, pageIndex: Int, searchRange: Int) {
        // Each call builds a fresh query and search, so overlapping calls each post their own list
        // and the last one to arrive wins.
        val query = PoiSearch.Query(searchKey, "")
        query.pageNum = pageIndex
        val search = PoiSearch(BaseApplication.getAppContext(), query)
        search.bound = PoiSearch.SearchBound(LatLonPoint(location.latitude, location.longitude), searchRange)
        search.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, rCode: Int) {
                // postValue lets this callback post from whatever thread the search delivers on.
                poiListLiveData.postValue(result?.pois ?: emptyList())
            }

            override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {}
        })
        search.searchPOIAsyn()
    }
}
