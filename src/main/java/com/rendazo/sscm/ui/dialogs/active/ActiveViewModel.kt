/*
 * Fetches VIP pay-back info for the UI and publishes it through vipBackInfoLiveData.
 * loadVipBackInfo makes the request inside viewModelScope, so it is cancelled when the ViewModel
 * is cleared.
 */
package com.rendazo.sscm.ui.dialogs.active

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.data.AppVipPayBackInfoData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.launch

class ActiveViewModel :ViewModel() {

    private val userFissionUrl:String = "/h5/#/user-fission"

    val vipBackInfoLiveData = MutableLiveData<AppVipPayBackInfoData?>()

    fun loadVipBackInfo() {
        viewModelScope.launch {
            val result =
                RetrofitUtil.requestForBaseResponse {
                    HttpUtils.appService.getVipBackInfo()
                }
            // When the response carries null data, nothing is posted and observers keep the last
            // value. postValue delivers the result to observers on the main thread.
            result.data?.let { it ->
                vipBackInfoLiveData.postValue(it)

            }
        }
    }
}
