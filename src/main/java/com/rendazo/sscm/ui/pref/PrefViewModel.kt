/*
 * Loads the data for two preference pages. Each getter launches a request in viewModelScope
 * through RetrofitUtil.requestForBaseResponse and posts the outcome to its own LiveData for
 * observers. The two loads share no state and may run in any order.
 */
package com.rendazo.sscm.ui.pref

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.rendazo.sscm.data.BrandPrefData
import com.rendazo.sscm.data.PortraitPrefData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.ui.vm.AppCommonViewModel

import kotlinx.coroutines.launch

class PrefViewModel : AppCommonViewModel() {
    val portraitPrefData = MutableLiveData<Result2.Success<PortraitPrefData>>()
    val brandPrefData = MutableLiveData<Result2.Success<BrandPrefData>>()

    fun getBrandPrefPageData() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.getApi().listBrand()
            }
            // postValue hands the value over to the main thread, so if two loads post before it
            // runs, observers get only the later one.
            brandPrefData.postValue(result)
        }
    }

    fun getPortraitPrefPageData() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.getApi().listFeature()
            }
            portraitPrefData.postValue(result)
        }
    }
}
