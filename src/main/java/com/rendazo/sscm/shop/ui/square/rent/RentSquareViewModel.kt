/*
 * Loads shop lookup data (business types, communities, shop types and rent square data) from the
 * app service through RetrofitUtil for suspending callers. The square service menu is loaded in
 * viewModelScope instead and published through squareServiceList. The three lookup getters handle
 * a 401 result code the same way: they post on the "http-user-expired" bus channel and return
 * null.
 */
package com.rendazo.sscm.shop.ui.square.rent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.shop.data.BusinessTypeData
import com.rendazo.sscm.shop.data.Community
import com.rendazo.sscm.shop.data.RentSquareData
import com.rendazo.sscm.shop.data.ShopTypeData
import com.rendazo.sscm.shop.data.SquareServiceData
import com.rendazo.sscm.shop.http.Http
import app.ext.ErrorReporter
import kotlinx.coroutines.launch

class RentSquareViewModel : ViewModel() {
    /**
     * Set while the menu request runs so that repeated getSquareServiceList calls return without
     * starting another request.
     */
    private var squareLoading = false
    val squareServiceList =
        MutableLiveData<Result2.Success<List<SquareServiceData>>>()

    suspend fun getBusinessTypeList(): List<BusinessTypeData>? {
        val result = RetrofitUtil.requestForBaseResponse {
            Http.appService.getBusinessTypeList()
        }
        // 401: the user session has expired, notify listeners
        if (result.code == 401) {
            LiveEventBus.get<Int>("http-user-expired").post(1)
            return null
        }
        return result.data
    }

    suspend fun getCommunity(value: String?): Community? {
        // A null or empty city is only reported; the request still goes out with an empty string.
        if (value.isNullOrEmpty()) {
            ErrorReporter.report(Throwable("RSVM api app/v1/data/public/community params city isNullOrEmpty"))
        }
        val result = RetrofitUtil.requestForBaseResponse {
            Http.appService.getCommunity(value.orEmpty())
        }
        if (result.code == 401) {
            LiveEventBus.get<Int>("http-user-expired").post(1)
            return null
        }
        // Missing data becomes an empty Community, so callers get null only when the session has
        // expired.
        return result.data ?: Community()
    }

    suspend fun getShopTypeList(): List<ShopTypeData>? {
        val result = RetrofitUtil.requestForBaseResponse {
            Http.appService.getShopTypeList()
        }
        if (result.code == 401) {
            LiveEventBus.get<Int>("http-user-expired").post(1)
            return null
        }
        return result.data
    }

    fun getSquareServiceList() {
        // a request is already running
        if (squareLoading) {
            return
        }
        viewModelScope.launch {
            squareLoading = true
            RetrofitUtil.requestForBaseResponse {
                Http.appService.brokerServiceEntranceMenuList()
            }.also {
                // Posts the whole result, and postValue lets this be set from any thread.
                squareServiceList.postValue(it)
            }
            squareLoading = false
        }
    }

    /**
     * Has no 401 check, so the caller gets the result unchanged and must inspect its code.
     */
    suspend fun loadRentSquareData(body: String): Result2.Success<RentSquareData> {
        return RetrofitUtil.requestForBaseResponse {
            Http.appService.getRentSquare(body)
        }
    }
}
