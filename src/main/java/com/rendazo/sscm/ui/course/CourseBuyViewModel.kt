/*
 * Sends a course purchase request and publishes its outcome through buyResult. requestBuyCourse
 * wraps the id as goodsId in a JSON body, runs the service call on viewModelScope, and posts the
 * cast result.
 */
package com.rendazo.sscm.ui.course

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject

open class CourseBuyViewModel : AppCommonViewModel() {

    val buyResult = MutableLiveData<Result2.Success<String>>()

    /**
     * Each call starts its own request, and observers receive whichever result is posted last.
     */
    fun requestBuyCourse(courseId: Long) {
        viewModelScope.launch {
            val jsonObject = JSONObject()
            jsonObject.put("goodsId", courseId)
            buyResult.postValue(RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.requestBuyCourse(jsonObject.toString())
            } as Result2.Success<String>)
        }
    }
}
