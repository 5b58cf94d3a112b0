/*
 * Keeps the signed-in user in three places that must agree: userLiveData, the MMKV entry under
 * "user", and HttpHandler.userToken. restoreUserData fills them from storage, attachUserData (fed
 * by fetchCompleteUserData) overwrites all three, and logout clears them. Separately, the upload
 * methods send a JSON body of device ids, channel, user agents, phone type and IPv6 addresses to
 * the server. They send nothing until AgreementState reports consent.
 */
package com.rendazo.sscm.manager.user

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import com.aliyun.utils.DeviceUtils
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.DeviceIdHelper
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.NetUtils
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.utils.MapLocationUtil
import com.rendazo.sscm.data.User
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.HttpHandler
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.util.AgreementState
import com.rendazo.sscm.util.AppInfoUtils
import com.rendazo.sscm.util.PageTracker
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object UserManager {
    private var ready: Boolean = false

    /**
     * Plain read/write view of ready with no extra logic.
     */
    var isReady: Boolean
        get() = ready
        set(value) {
            ready = value
        }

    /**
     * Null means no user is loaded. restoreUserData sets it synchronously, while the other writers
     * use postValue, so their updates land later on the main thread.
     */
    val userLiveData = MutableLiveData<User?>()

    interface FetchUserDataCallback {

    }

    /**
     * Builds brand-model-OS+version, appending "-id" only when a device id exists. For example,
     * brand "X", model "Y", OS "Android", version "13" and id "abc" give "X-Y-Android13-abc". No
     * dash separates OS and version. Any exception is reported and yields "".
     */
    private fun getPhoneType(): String {
        try {
            val id = DeviceIdHelper.getDeviceId()
            if (id.isNullOrEmpty()) {
                return DeviceUtils.getDeviceBrand() + "-" + DeviceUtils.getDeviceModel() + "-" +
                        DeviceUtils.getOperationSystem(BaseApplication.getAppContext()) + DeviceUtils.getOsVersion()
            }
            return DeviceUtils.getDeviceBrand() + "-" + DeviceUtils.getDeviceModel() + "-" +
                    DeviceUtils.getOperationSystem(BaseApplication.getAppContext()) + DeviceUtils.getOsVersion() + "-" + id
        } catch (ex: Throwable) {
            ErrorReporter.report(Throwable("getPhoneType error", ex))
        }
        return ""
    }

    private fun updateLiveUser(user: User) {
        userLiveData.postValue(user)
    }

    private fun uploadUserInfo(activity: AppCompatActivity, location: MapCityLocation?) {
        // Checked before launching, so without consent no coroutine starts and nothing is sent.
        if (!AgreementState.isAgreed()) return
        // The coroutine belongs to the activity's lifecycle and is cancelled if the activity is
        // destroyed before the request finishes.
        activity.lifecycleScope.launch {
            try {
                val params = JSONObject()
                AppInfoUtils.putDeviceIds(params)
                params.put("channelCode", AppInfoUtils.getChannel(BaseApplication.getAppContext()))
                params.put("sua", AppInfoUtils.systemUserAgent)
                // The web user agent is read on the main thread, and the other fields are added
                // around it.
                withContext(Dispatchers.Main) {
                    params.put("wua", AppInfoUtils.webUserAgent)
                }
                params.put("deviceType", 1)
                params.put("version", "6.0.2")
                params.put("phoneType", getPhoneType())
                // With a null location both values are null, and org.json's put with null removes
                // the key, so the body carries no coordinates.
                params.put("latitude", location?.latitude)
                params.put("longitude", location?.longitude)
                params.put("ipv6", NetUtils.getIpV6List())
                AppInfoUtils.putChildChannel(params)
                val response = RetrofitUtil.requestForBaseResponse {
                    HttpUtils.getAppService().uploadUserInfo(params.toString())
                }
                LogUtils.i("uploadUserInfo with result" + response)
            } catch (ex: Throwable) {
                ErrorReporter.report(Throwable("uploadUserInfo failed", ex))
            }
        }
    }

    fun attachUserData(user: User) {
        try {
            // An empty session is only reported, not rejected. The token then becomes "" and the
            // user is still stored and published.
            if (user.session.isNullOrEmpty()) {
                ErrorReporter.report(Throwable("attachUserData token is not valid"))
            }
            HttpHandler.userToken = user.session ?: ""
            // Persisted as JSON so restoreUserData can rebuild the same state on a later launch.
            MMKV.defaultMMKV().putString("user", JsonHelper.toJson(user))
            updateLiveUser(user)
        } catch (ex: Throwable) {
            ErrorReporter.report(Throwable("attachUserData failed", ex))
        }
    }

    /**
     * Clears storage, the observable user and the request token, so later requests go out without
     * a token.
     */
    fun logout() {
        PageTracker.trackEnd()
        MMKV.defaultMMKV().remove("user")
        userLiveData.postValue(null)
        HttpHandler.userToken = ""
    }

    fun fetchCompleteUserData(callback: FetchUserDataCallback? = null) {
        CoroutineScopes.getDefaultScope().launch {
            // Runs in the shared default scope, not tied to any screen.
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.getAppService().getUserInfo()
            }
            withContext(Dispatchers.Main) {
                // Only code 0 with non-null data changes state. Any other response leaves the
                // current user untouched, with no report.
                if (result.code == 0) {
                    result.data?.let { user ->
                        attachUserData(user)
                    }
                }
            }
        }
    }

    /**
     * Assigning value directly means this must run on the main thread. A missing or empty entry
     * leaves everything unchanged.
     */
    fun restoreUserData() {
        val userJson = MMKV.defaultMMKV().decodeString("user")
        if (!TextUtils.isEmpty(userJson)) {
            try {
                userLiveData.value = JsonHelper.fromJson(userJson, User::class.java)
                val userToken = userLiveData.value?.session ?: ""
                HttpHandler.userToken = userToken
            } catch (ex: Exception) {
                // Malformed JSON is reported and the token keeps its previous value.
                ErrorReporter.report(Throwable("UserManager init failed", ex))
            }
        }
    }

    fun refreshUserInfo(activity: AppCompatActivity) {
        val user = userLiveData.value
        // Skips the request entirely when no user is loaded.
        if (user == null) return
        activity.lifecycleScope.launch {
            try {
                val params = JSONObject()
                params.put("uuid", AppInfoUtils.getOrCreateUuid())
                params.put("ipv6", NetUtils.getIpV6List())
                val response = RetrofitUtil.requestForBaseResponse {
                    HttpUtils.getAppService().refreshUserInfo(params.toString())
                }
                LogUtils.i("refreshUserInfo with result" + response)
            } catch (ex: Throwable) {
                ErrorReporter.report(Throwable("refreshUserInfo failed", ex))
            }
        }
    }

    fun uploadUserInfoOnLocation(activity: AppCompatActivity) {
        // Upload happens only on a successful location result. Failures are ignored, so nothing is
        // sent then.
        MapLocationUtil.requestLocation(object : MapLocationUtil.LocationCallback {
            override fun onLocationSuccess(loc: MapCityLocation?) {
                uploadUserInfo(activity, loc)
            }

            override fun onLocationFailure(errorMessage: String) {
            }
        })
    }

    /**
     * Same body as uploadUserInfo minus coordinates, launched in the default scope so it does not
     * depend on any activity.
     */
    fun uploadUserInfoWhenAppStart() {
        if (!AgreementState.isAgreed()) return
        CoroutineScopes.getDefaultScope().launch {
            try {
                val params = JSONObject()
                AppInfoUtils.putDeviceIds(params)
                params.put("channelCode", AppInfoUtils.getChannel(BaseApplication.getAppContext()))
                params.put("sua", AppInfoUtils.systemUserAgent)
                withContext(Dispatchers.Main) {
                    params.put("wua", AppInfoUtils.webUserAgent)
                }
                params.put("deviceType", 1)
                params.put("version", "6.0.2")
                params.put("phoneType", getPhoneType())
                params.put("ipv6", NetUtils.getIpV6List())
                AppInfoUtils.putChildChannel(params)
                val response = RetrofitUtil.requestForBaseResponse {
                    HttpUtils.getAppService().uploadUserInfoWhenAppStart(params.toString())
                }
                LogUtils.i("uploadUserInfoWhenAppStart with result" + response)
            } catch (ex: Throwable) {
                ErrorReporter.report(Throwable("uploadUserInfoWhenAppStart failed", ex))
            }
        }
    }
}
