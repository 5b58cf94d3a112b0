/*
 * Loads brand data for a brand screen: each of the two public methods starts a coroutine in
 * viewModelScope, calls the app service through RetrofitUtil.requestForBaseResponse, and posts the
 * result to its own LiveData for observers.
 */
package com.rendazo.sscm.ui.brand

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.data.BrandCategoryData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import kotlinx.coroutines.launch
import livedata.asLiveData

class BrandListViewModel : AppCommonViewModel() {

    val categories = MutableLiveData<Result2.Success<List<BrandCategoryData>>>()
    val prefPageData = MutableLiveData<Result2.Success<*>>()

    private var inputTrigger = MutableLiveData<Any>()

    private val inputResult: LiveData<Any> = inputTrigger.asLiveData()

    fun getBrandCategories() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getBrandCategories()
            }
            // postValue delivers the update on the main thread, whatever thread the request
            // resumes on.
            categories.postValue(result)
        }
    }

    fun getBrandPrefPageData() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.listBrand()
            }
            // Since prefPageData is typed with a star projection, observers must cast the payload
            // themselves.
            prefPageData.postValue(result)
        }
    }

}
