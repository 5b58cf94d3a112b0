/*
 * Sends a request string to one of several settlement endpoints and publishes the response through
 * LiveData for the screen to observe. Each request method launches its own coroutine, wraps the
 * service call in RetrofitUtil.requestForBaseResponse, and posts the result to a matching field;
 * calls need no order.
 */
package com.rendazo.sscm.ui.introduction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.data.PaySettlementData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import kotlinx.coroutines.launch

class BrandIntroductionViewModel : AppCommonViewModel() {

    /**
     * Filled by requestSettlement; postValue means results arriving in quick succession may reach
     * observers only as the latest one.
     */
    val settlementResult: MutableLiveData<Result2.Success<PaySettlementData>> = MutableLiveData()
    val settlementV4Result: MutableLiveData<Result2.Success<PaySettlementData>> = MutableLiveData()
    val settlementV5Result: MutableLiveData<Result2.Success<PaySettlementData>> = MutableLiveData()


    /**
     * Runs in viewModelScope, so a request still pending when the ViewModel is cleared is
     * cancelled and posts nothing.
     */
    fun requestSettlement(req: String) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse { HttpUtils.instance.getAppService().settlement(req) }
            settlementResult.postValue(result)
        }
    }

    fun requestSettlementV4(req: String) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse { HttpUtils.instance.getAppService().settlementV4(req) }
            settlementV4Result.postValue(result)
        }
    }

    fun requestSettlementV5(req: String) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse { HttpUtils.instance.getAppService().settlementV5(req) }
            settlementV5Result.postValue(result)
        }
    }

    /**
     * Observers of settlementV5Result cannot tell whether a value came from this call or from
     * requestSettlementV5.
     */
    fun requestSettlementV6(req: String) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse { HttpUtils.instance.getAppService().settlementV6(req) }
            // V6 shares the V5 result observers
            settlementV5Result.postValue(result)
        }
    }
}
