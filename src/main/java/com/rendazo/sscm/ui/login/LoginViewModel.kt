/*
 * Builds JSON request bodies for phone login, SMS code requests and QR-code login confirmation,
 * sends each through RetrofitUtil.requestForBaseResponse on viewModelScope, and posts the result
 * into a matching LiveData. Screens call one of the three methods and observe the paired field.
 * Each call starts a new coroutine, so overlapping calls post their results in the order they
 * finish.
 */
package com.rendazo.sscm.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.utils.MD5Tools
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.HttpHandler
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.data.ScanConfirmData
import com.rendazo.sscm.data.User
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import com.rendazo.sscm.util.AppInfoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class LoginViewModel:AppCommonViewModel() {

    val smsResult = MutableLiveData<Result2.Success<Boolean>>()

    val loginResult = MutableLiveData<Result2.Success<User>>()
    val qrConfirmResult = MutableLiveData<Result2.Success<ScanConfirmData>>()
    fun login(code:String,phone:String){
        // This runs on the scope's default main dispatcher, unlike the other two methods, which
        // switch to Dispatchers.IO.
        viewModelScope.launch {
            val b=JSONObject().apply {
                put("code",code)
                put("phone",phone)
                put("platform","sscm")
                put("deviceType",1)
                put("channelCode",AppInfoUtils.getChannel(BaseApplication.getAppContext()))
                AppInfoUtils.putDeviceIds(this)
                put("versionName", "6.0.2")
                put("versionCode", 60002)
                AppInfoUtils.putChildChannel(this)
            }
            val res=RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.login(b.toString())
            }
            // postValue is used rather than setValue, so the same code works from any dispatcher.
            loginResult.postValue(res)
        }
    }
    fun postConfirmLoginQrCode(qrcode: String?) {
        // The body is built on the caller's thread before launching. With a null qrcode,
        // org.json's put removes the key, so the body becomes an empty object.
        val b=JSONObject().apply {
            put("qrcode",qrcode)
        }
        viewModelScope.launch(Dispatchers.IO) {
            val res=RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.postConfirmLoginQrCode(b.toString())
            }
            qrConfirmResult.postValue(res)
        }
    }
    fun sendLoginSms(phone:String){
        viewModelScope.launch(Dispatchers.IO) {
            val b=JSONObject().apply {
                put("phone",phone)
                // Sign the body built so far with the SMS key
                val sign = MD5Tools.encode(this.toString() + String(HttpHandler.SEND_SMS_SIGN_KEY_BYTES))
                // The sign key is added only after hashing, so the signature covers just the phone
                // field.
                put("sign", sign)
            }
            val res=RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.sendLoginSmsV2(b.toString())
            }
            smsResult.postValue(res)
        }
    }
}
