package com.rendazo.sscm.ui.course

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import kotlinx.coroutines.launch
import livedata.asLiveData

class CourseListViewModel : AppCommonViewModel() {
    private var categoryData = MutableLiveData<Any>()
    var homeData = MutableLiveData<Result2<*>>()
        private set
    /**
     * The setter is private, so the data is published only through this read-only view.
     */
    val homeLiveData: LiveData<Result2<*>> = homeData.asLiveData()

    fun loadCourseHomeData() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getCourseHomeData()
            }
            // Failed results are posted too, so observers must check the result code.
            homeData.postValue(result)
        }
    }
}
