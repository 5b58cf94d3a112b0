/*
 * Provides data for the "me" settings screen: a fixed list of settings rows, plus logout and
 * account-cancellation requests whose results are published on LiveData for the UI to observe.
 * Each request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.rendazo.sscm.ui.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.R
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.adapter.SettingListAdapter
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import kotlinx.coroutines.launch

open class MeViewModel : AppCommonViewModel() {
    private val pendingStateData = MutableLiveData<Any>()
    private val loadingStateData = MutableLiveData<Any>()
    val loginOutResult = MutableLiveData<Result2.Success<Boolean>>()
    val accountCancellationResult = MutableLiveData<Result2.Success<Boolean>>()
    private val pushSwitchData = MutableLiveData<Any>()
    fun accountCancellation(){
        viewModelScope.launch {
           val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.accountCancellation()
            }
            // postValue may be called off the main thread, but if several values are posted before
            // the main thread handles them, observers receive only the last one.
            accountCancellationResult.postValue(result)
        }
    }

    fun getSettingItems(): List<SettingListAdapter.SettingItem> {
        // Each call builds a new list and resolves the strings again from the application context.
        // The ids are in display order 0, 4, 1, 2, 3, not numeric order, and only the push row
        // passes true as the third argument.
        return arrayListOf<SettingListAdapter.SettingItem>(
            SettingListAdapter.SettingItem(0,  BaseApplication.getAppContext().getString(R.string.account_and_security)),
            SettingListAdapter.SettingItem(4,  BaseApplication.getAppContext().getString(R.string.privacy_center_title)),
            SettingListAdapter.SettingItem(1,  BaseApplication.getAppContext().getString(R.string.about_sscm)),
            SettingListAdapter.SettingItem(2,  BaseApplication.getAppContext().getString(R.string.quest_and_feedback)),
            SettingListAdapter.SettingItem(3, BaseApplication.getAppContext().getString(R.string.receive_push_switch), true),

            )
    }

    fun loginOut() {
            viewModelScope.launch {
               val result = RetrofitUtil.requestForBaseResponse {
                    HttpUtils.appService.loginOut()
                }
               loginOutResult.postValue(result)
            }
    }

}
