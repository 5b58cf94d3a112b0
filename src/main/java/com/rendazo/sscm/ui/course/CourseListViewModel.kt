/*
 * Loads course home data and course categories for observers. Each fetch launches in
 * viewModelScope and posts the wrapped response to a MutableLiveData that is exposed read-only
 * through asLiveData.
 */
package com.rendazo.sscm.ui.course

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.data.CourseCategoryData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import kotlinx.coroutines.launch
import livedata.asLiveData

class CourseListViewModel : AppCommonViewModel() {
    private var categoryData = MutableLiveData<Result2.Success<List<CourseCategoryData>>>()
    /**
     * Observers get a read-only view, so only fetchCategories can post to categoryData.
     */
    val categories: LiveData<Result2.Success<List<CourseCategoryData>>> = categoryData.asLiveData()
    var homeData = MutableLiveData<Result2.Success<*>>()
        private set
    val homeLiveData: LiveData<Result2.Success<*>> = homeData.asLiveData()

    fun loadCourseHomeData() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getCourseHomeData()
            }
            // The result is posted as returned, with no check of its code here.
            homeData.postValue(result)
        }
    }

    fun fetchCategories() {
        viewModelScope.launch {
            // Failed results are posted too, so the observer shows the error state by the code.
            categoryData.postValue(RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getCourseCategories()
            })
        }
    }
}
