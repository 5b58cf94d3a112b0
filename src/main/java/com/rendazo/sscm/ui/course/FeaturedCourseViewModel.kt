/*
 * Loads the featured-course page for an id and publishes it through pageData; each getPageData
 * call starts one request in viewModelScope, which is cancelled when the ViewModel is cleared.
 */
package com.rendazo.sscm.ui.course

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.data.FeaturedCoursePageData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import kotlinx.coroutines.launch

class FeaturedCourseViewModel : AppCommonViewModel() {
    val pageData = MutableLiveData<Result2.Success<FeaturedCoursePageData>>()

    fun getPageData(id: Long) {
        viewModelScope.launch {
            val getPageDataResult = RetrofitUtil.requestForBaseResponse {
                HttpUtils.getAppService().getFeaturedCoursePageData(id)
            }
            // postValue may be called from any thread and delivers the value to observers on the
            // main thread.
            pageData.postValue(getPageDataResult)
        }
    }
}
