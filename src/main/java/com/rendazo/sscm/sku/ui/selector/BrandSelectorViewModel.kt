/*
 * Supplies brand preference data to a selector screen through pageData. Without refresh it posts
 * the BrandPrefCache copy, if there is one, and skips the network; otherwise it fetches the brand
 * list. A successful fetch is written to the cache first, and the posted data is then read back
 * from the cache.
 */
package com.rendazo.sscm.sku.ui.selector

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.sku.data.BrandPrefData
import com.rendazo.sscm.sku.http.Http
import kotlinx.coroutines.launch

class BrandSelectorViewModel: ViewModel() {

    val pageData = MutableLiveData<Result2.Success<BrandPrefData>>()

    fun getBrandPrefPageData(refresh: Boolean) {
        if (!refresh) {
            val cachedData = BrandPrefCache.getCachedData()
            if (cachedData != null) {
                pageData.postValue(Result2.Success(0, cachedData, null))
                return
            }
        }
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.listBrand()
            }
            if (result.code == 0 && result.data != null) {
                BrandPrefCache.setCachedData(result.data!!)
                pageData.postValue(
                    Result2.Success(
                        result.code, BrandPrefCache.getCachedData(), result.msg
                    )
                )
            } else {
                // A non-zero code or null data is posted as received, and the cache is left
                // unchanged.
                pageData.postValue(result)
            }
        }
    }

}
