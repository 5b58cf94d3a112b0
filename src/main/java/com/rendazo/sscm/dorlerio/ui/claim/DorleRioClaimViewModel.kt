/*
 * Runs the claim screen's network calls and hands their answers to observers through LiveData.
 * Each public method launches a coroutine in viewModelScope, sends its params string unchanged to
 * one Http.appService endpoint through RetrofitUtil.requestForBaseResponse, and publishes what
 * comes back on its own field. The calls share no state and need no order, and any still running
 * are cancelled when the ViewModel is cleared.
 */
package com.rendazo.sscm.dorlerio.ui.claim

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.dorlerio.http.Http
import com.rendazo.sscm.dorlerio.data.ClaimedMapData
import com.rendazo.sscm.dorlerio.data.DorleRioClaimAreaData
import com.rendazo.sscm.dorlerio.data.DorleRioClaimSubmitResultData
import kotlinx.coroutines.launch

class DorleRioClaimViewModel : ViewModel() {
    /**
     * Each field keeps only its method's latest result and is never cleared, so an observer that
     * attaches later gets the last answer at once.
     */
    val areaListResult = MutableLiveData<Result2.Success<List<DorleRioClaimAreaData>>>()
    val claimAreaResult = MutableLiveData<Result2.Success<Long>>()
    val claimedMapResult = MutableLiveData<Result2.Success<ClaimedMapData>>()
    val submitResult = MutableLiveData<Result2.Success<DorleRioClaimSubmitResultData>>()
    val submitNameResult = MutableLiveData<Result2.Success<Boolean>>()

    /**
     * Overlapping calls run independently, so the field keeps whichever answer finishes last, no
     * matter which request was sent first.
     */
    fun fetchClaimArea(params: String) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.claimArea(params)
            }
            // Posted from the coroutine, so observers hear of it on the main thread later, not
            // within this call.
            claimAreaResult.postValue(result)
        }
    }

    fun fetchAreaList(params: String) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.getAreaList(params)
            }
            // Set, not posted (this resumes on the main thread): two answers landing in one frame would
            // otherwise merge into the later one, so an empty answer for the page's first spot could hide the areas.
            areaListResult.value = result
        }
    }

    fun fetchClaimedMap(params: String) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.getClaimedMapData(params)
            }
            claimedMapResult.postValue(result)
        }
    }

    fun submit(params: String) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.submit(params)
            }
            submitResult.postValue(result)
        }
    }

    fun submitName(params: String) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.submitName(params)
            }
            submitNameResult.postValue(result)
        }
    }
}
