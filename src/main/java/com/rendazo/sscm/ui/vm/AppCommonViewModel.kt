/*
 * Each loader starts a coroutine in viewModelScope, wraps one appService request in
 * RetrofitUtil.requestForBaseResponse and posts the Result2 to its own LiveData for observers.
 * Loaders share no state and need no call order; because postValue is used, quick successive
 * results may reach observers only as the latest.
 */
package com.rendazo.sscm.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.data.AddQuestionData
import com.rendazo.sscm.data.BrandIntroductionPageData
import com.rendazo.sscm.data.BrandIntroductionPageDataECommerceV3
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.launch

open class AppCommonViewModel : ViewModel() {

    /**
     * Typed with a star projection, so it accepts a Result2 of any payload from the industry
     * request.
     */
    val industryData = MutableLiveData<Result2<*>>()
    val questionResult = MutableLiveData<Result2.Success<AddQuestionData>>()

    val universalDetail = MutableLiveData<Result2.Success<BrandIntroductionPageData>>()

    private var placeholderData = MutableLiveData<Result2<BrandDetailPlaceholderData?>>()

    //品牌报告
    val brandDetailECommerce = MutableLiveData<Result2.Success<BrandIntroductionPageDataECommerceV3>>()


    /**
     * A null categoryType, the default, is forwarded unchanged to getIndustryData.
     */
    fun loadIndustryData(categoryType: String? = null) {
        // The coroutine is cancelled with the scope when the ViewModel is cleared.
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getIndustryData(categoryType)
            }
            industryData.postValue(result)
        }
    }



    fun addQuestion(params: String){
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.addQuestion(params)
            }
            questionResult.postValue(result)
        }
    }

    fun loadBrandDetailUniversal(id: String, pageId: String?){
        viewModelScope.launch {
            pageId?.isNotEmpty()
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getBrandDetailPageDataUniversal(id)
            }
            universalDetail.postValue(result)
        }
    }

    fun loadBrandDetailECommerceV11(id: String) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getBrandDetailPageDataECommerceV11(id)
            }
            // Only this loader writes brandDetailECommerce, so its observers see results of the
            // V11 request alone.
            brandDetailECommerce.postValue(result)
        }
    }





}
