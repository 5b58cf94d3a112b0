/*
 * Loads the school page data, which takes no parameters, and publishes it through
 * schoolPageLiveData for observers.
 */
package com.rendazo.sscm.ui.course

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.data.FindPageData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import kotlinx.coroutines.launch

class SchoolViewModel : AppCommonViewModel() {
    val schoolPageLiveData = MutableLiveData<Result2.Success<FindPageData>>()

    fun getSchoolPageData() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.getAppService().getSchoolPageData()
            }
            // Each post replaces the previous value, so if calls overlap, observers end up with
            // whichever response arrived last.
            schoolPageLiveData.postValue(result)
        }
    }
}
