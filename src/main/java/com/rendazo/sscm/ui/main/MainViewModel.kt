/*
 * Fetches the main screen's data (bottom tab configuration, drawer user info, IM account and
 * splash ad configuration) in viewModelScope and posts each response to its own LiveData for
 * observers. The fetch methods share no state and can be called in any order. Drawer open and
 * close requests go out through a shared flow. Badge counts are applied to a badge view kept in a
 * tab's tag.
 */
package com.rendazo.sscm.ui.main

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.android.common.data.AdConfig
import com.rendazo.android.common.data.AppBottomTabConfigData
import com.rendazo.android.common.data.IMAccountData
import com.rendazo.sscm.data.User
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.ui.view.BottomTabView
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import q.rorbin.badgeview.QBadgeView

class MainViewModel: AppCommonViewModel() {
    /**
     * Each Result2.Success LiveData holds whatever requestForBaseResponse returned for its
     * request, and has no value until its fetch posts one.
     */
    val appBottomTabConfig = MutableLiveData<Result2.Success<List<AppBottomTabConfigData>>>()
    val imAccount = MutableLiveData<Result2.Success<IMAccountData>>()
    val drawerState = MediatorLiveData<Boolean>()
    val unreadCountData = MediatorLiveData<Int>()
    //广告页面的配置
    val splashAdConfig = MutableLiveData<Result2.Success<AdConfig>>()

    val drawerUserInfo = MutableLiveData<Result2.Success<User>>()
    /**
     * With no replay or buffer, a value emitted while nobody collects is dropped.
     */
    val drawerControllerFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    fun fetchAppBottomTabConfig() {
        viewModelScope.launch {
            val appBottomTabConfigResp = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getAppBottomTabConfigData()
            }
            // postValue delivers on the main thread; if two responses post before delivery,
            // observers see only the later one.
            appBottomTabConfig.postValue(appBottomTabConfigResp)
        }
    }

    fun fetchDrawerUserInfo() {
        viewModelScope.launch {
            val drawerUserInfoResp = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getDrawerUserInfo()
            }
            drawerUserInfo.postValue(drawerUserInfoResp)
        }
    }

    fun fetchImAccount() {
        viewModelScope.launch {
            val cityInfoResp = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getIMAccount()
            }
            imAccount.postValue(cityInfoResp)
        }
    }

    fun fetchSplashAdConfig() {
        // The request body is a JSON string with a fixed versionCode and versionName.
        val jsonObj = JSONObject()
        jsonObj.put("versionCode", 60002)
        jsonObj.put("versionName", "6.0.2")
        viewModelScope.launch {
            val splashAdConfigResp = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.splashAdConfig(jsonObj.toString())
            }
            splashAdConfig.postValue(splashAdConfigResp)
        }
    }

    fun setDrawerController(isOpen: Boolean) {
        viewModelScope.launch {
            // emit suspends, so it runs in a launched coroutine to let ordinary callers use it.
            drawerControllerFlow.emit(isOpen)
        }
    }

    fun setBadgeCount(tab: BottomTabView?, badgeCount: Int) {
        // A null tab, a null tag or a tag that is not a QBadgeView leaves the tab unchanged.
        val tag = tab?.tag ?: return
        (tag as? QBadgeView)?.apply {
            // For example, a count of 3 shows the badge with 3, while 0 or a negative count hides
            // it but still sets that number.
            setVisibility(if (badgeCount > 0) View.VISIBLE else View.GONE)
            setBadgeNumber(badgeCount)
        }
    }
}
