/*
 * Loads data for a surrounding-area screen: an industry category tree, one page-detail record, and
 * points of interest filtered by category codes, position and radius. Each loader starts its own
 * coroutine in viewModelScope and posts its outcome to a separate LiveData, so observers get
 * values through postValue. The point-of-interest query differs from the others: it goes through
 * ApiSecurityManager.reInvokeHandle with the request path and JSON body, plus a request lambda and
 * a callback that posts the result.
 */
package com.rendazo.sscm.ui.surroundings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.security.manager.ApiSecurityManager
import com.rendazo.sscm.data.MapSurroundingPoiData
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.data.SurroundingPoiPageDetailData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject

class SurroundingCategoryPoiViewModel : AppCommonViewModel() {
    val industryLiveData = MutableLiveData<Result2.Success<List<MultiLevelData>>>()
    val poiLiveData = MutableLiveData<Result2.Success<List<MapSurroundingPoiData>>>()
    val poiPageDetailLiveData = MutableLiveData<Result2.Success<SurroundingPoiPageDetailData>>()


    fun loadSurroundingIndustryData() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getIndustryDataV2()
            }
            industryLiveData.postValue(result)
        }
    }



    fun loadSurroundingPoiData(data: SurroundingPoiPageDetailData?) {
        viewModelScope.launch {
            // A null data or null field drops that key, because putting null into a JSONObject
            // removes it; with data null the body is "{}".
            val jsonObject = JSONObject()
            jsonObject.put("categoryLevelOneCode", data?.categoryLevelOneCode)
            jsonObject.put("categoryLevelTwoCode", data?.categoryLevelTwoCode)
            jsonObject.put("categoryLevelThreeCode", data?.categoryLevelThreeCode)
            jsonObject.put("lat", data?.lat)
            jsonObject.put("lng", data?.lng)
            jsonObject.put("radiusKm", data?.radiusKm)

            // The same serialized body is given to the handler and sent in the request.
            ApiSecurityManager.reInvokeHandle("app/v6/report/query/poi",jsonObject.toString(), {
                RetrofitUtil.requestForBaseResponse {
                    HttpUtils.appService.getSurroundingPoiDataWithCategory(jsonObject.toString())
                }
            }, {result->
                @Suppress("UNCHECKED_CAST")
                poiLiveData.postValue(result as Result2.Success<List<MapSurroundingPoiData>>?)
            })

        }
    }


    fun loadSurroundingPoiPageDetail(reportInstanceId: Long?) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                // A null id is sent as 0.
                HttpUtils.appService.getSurroundingPoiPageDetail(reportInstanceId?:0)
            }
            poiPageDetailLiveData.postValue(result)
        }
    }





}
