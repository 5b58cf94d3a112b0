/*
 * Sends the chosen template id to the server in a coroutine tied to the view model and passes the
 * outcome to its observer through resultLiveData.
 */
package com.rendazo.sscm.shop.ui.collect.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.shop.http.Http
import kotlinx.coroutines.launch

class IntroduceViewModel : ViewModel() {
    val resultLiveData = MutableLiveData<Result2.Success<*>>()

    fun saveStartIntro(templateId: Long) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.saveStartIntro(templateId)
            }
            // postValue delivers the result on the main thread; when several results are posted
            // before it runs, only the last one arrives.
            resultLiveData.postValue(result)
        }
    }
}
