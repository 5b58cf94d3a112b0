/*
 * Decides whether to show the splash ad cached for the signed-in user and routes intents that
 * started the app from a notification. loadSplashAd reads the user's ad JSON from MMKV and parses
 * it. It checks a marker in DailyDataStore under the same key, then posts success or error to the
 * LiveData returned by getResult. checkNotify opens push clicks and IM offline chats right away.
 * storeImOfflineMessage only keeps the IM payload in offlineData for the caller to read later.
 */
package com.rendazo.sscm.ui.splash

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.common.ui.DailyDataStore
import app.common.ui.JsonHelper

import app.ext.ErrorReporter

import livedata.asLiveData

import com.alibaba.sdk.android.push.popup.PopupNotifyClick
import com.rendazo.android.common.data.AdConfig
import com.rendazo.android.common.data.LiveDataWrapper
import com.rendazo.sscm.im.InsM
import com.rendazo.sscm.im.push.OfflineMessageDispatcher
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.push.NotifyManager
import com.tencent.mmkv.MMKV

class SplashViewModel : ViewModel() {
    private val mutableResult = MutableLiveData<LiveDataWrapper<AdConfig>>()
    private val result = mutableResult.asLiveData()
    fun getResult(): LiveData<LiveDataWrapper<AdConfig>> {
        return result
    }

    /**
     * Created on the first stored IM message and stays null if none arrives. The caller reads it
     * and is responsible for clearing it.
     */
    var offlineData: MutableMap<String, String>? = null

    fun loadSplashAd() {
        val user = UserManager.userLiveData.value
        if (user == null) {
            mutableResult.postValue(LiveDataWrapper.error())
            return
        }
        // One key serves both the MMKV config and the DailyDataStore marker, so both are scoped
        // per user. For example, user id 42 gives "splash_advertising_config_42".
        val key = "splash_advertising_config_${user.id}"
        val jsonData: String? = MMKV.defaultMMKV().decodeString(key, "")
        // The empty default makes a missing entry take the same error path as an empty one.
        if (jsonData.isNullOrEmpty()) {
            mutableResult.postValue(LiveDataWrapper.error())
        } else {
            val adConfig = JsonHelper.parseObjectSafely(jsonData, AdConfig::class.java)
            if (adConfig == null) {
                mutableResult.postValue(LiveDataWrapper.error())
            } else {
                // Only showType 1 is suppressed by an existing marker. Ads of any other type are
                // posted on every call.
                if (adConfig.showType == 1) {
                    // showType 为 1 时，已记录过则跳过
                    if (!DailyDataStore.getString(key).isNullOrEmpty()) {
                        // 不再显示
                        mutableResult.postValue(LiveDataWrapper.error())
                        return
                    }
                }
                // 显示广告
                mutableResult.postValue(LiveDataWrapper.success(adConfig))
                // The marker is written for every ad that is shown, whatever its showType. It only
                // has an effect on later showType 1 checks.
                DailyDataStore.putString(key, "true")
            }
        }
    }

    fun checkNotify(context: Context, intent: Intent) {
        try {
            // 阿里云推送
            val popupNotifyClick = PopupNotifyClick { _, _, map ->
                try {
                    NotifyManager.notifyClick(JsonHelper.toJsonSafely(map))
                } catch (_: Throwable) {
                }
            }
            // onCreate handles the Aliyun popup-notification intent. Its callback converts the
            // extras map to JSON for NotifyManager and swallows failures so the outer IM check
            // still runs.
            popupNotifyClick.onCreate(context, intent)
            // IM 离线推送
            OfflineMessageDispatcher.parseOfflineMessage(intent)?.let {
                InsM.openOfflineMessageChat(it)
            }
        } catch (e: Throwable) {
            // Errors are reported rather than rethrown, so the splash flow carries on.
            ErrorReporter.report(Throwable("checkNotify error", e))
        }
    }

    fun storeImOfflineMessage(intent: Intent) {
        try {
            OfflineMessageDispatcher.parseOfflineMessage(intent)?.let {
                if (offlineData == null) {
                    offlineData = mutableMapOf()
                }
                // A later message replaces the "im" entry, so only the last payload is kept.
                offlineData?.put("im", JsonHelper.toJsonSafely(it))
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("handleIMOfflinePush error", e))
        }
    }
}
