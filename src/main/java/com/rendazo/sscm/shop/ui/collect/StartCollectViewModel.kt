/*
 * Loads store-collection categories and a shop's address info, and saves a store, launching one
 * coroutine in viewModelScope per call. Each request posts its result to its own LiveData, so
 * observers of categories, address info and save results react independently. No call depends on
 * another having run first.
 */
package com.rendazo.sscm.shop.ui.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.SaveStoreResultData
import com.rendazo.sscm.shop.data.StructAddressData
import com.rendazo.sscm.shop.data.StructCategoryData
import com.rendazo.sscm.shop.http.Http
import kotlinx.coroutines.launch

class StartCollectViewModel : ViewModel() {
    val categoryLiveData: MutableLiveData<Result2.Success<List<StructCategoryData>>> =
        MutableLiveData()

    val structInfoLiveData: MutableLiveData<Result2.Success<StructAddressData>> =
        MutableLiveData()

    // Never read or posted to
    private val spareLiveData: MutableLiveData<Result2.Success<Boolean>> = MutableLiveData()

    val saveResultLiveData: MutableLiveData<Result2.Success<SaveStoreResultData>> = MutableLiveData()

    /**
     * Each call starts a fresh request. Overlapping calls can finish in any order, so observers
     * end up holding whichever response posted last.
     */
    fun getStructCategory() {
        viewModelScope.launch {
            val result =
                RetrofitUtil.requestForBaseResponse { Http.appService.getStructCategory() }
            categoryLiveData.postValue(result)
        }
    }

    fun getStructInfo(shopId: Long) {
        viewModelScope.launch {
            val result =
                RetrofitUtil.requestForBaseResponse { Http.appService.getStructInfo(shopId) }
            structInfoLiveData.postValue(result)
        }
    }

    fun saveStore(data: StructAddressData) {
        // The JSON is built before launching, so changes to data after this call do not alter what
        // is sent.
        val body = GsonUtils.getGson().toJson(data)
        viewModelScope.launch {
            val result =
                RetrofitUtil.requestForBaseResponse { Http.appService.saveStore(body) }
            saveResultLiveData.postValue(result)
        }
    }
}
