/*
 * Wraps the phone-number auth SDK as a single shared object that drives the one-tap login flow.
 * initQuickLogin stores the context, builds the token and UI-click listeners and configures the
 * auth page; only after it has run does requestLoginToken attach those listeners and open the
 * page, because before that authHelper is null and every call is skipped. Each token result is
 * parsed into a TokenRet and routed by its code: a token is posted to the server in a coroutine,
 * and on success the user is logged in and the page closed. The auth helper, the app's own loading
 * dialog, a weak context and the smsSwitchPending flag are shared across these steps.
 */
package com.rendazo.sscm.help

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import app.activity.ActivityStackHolder
import app.common.ui.DrawableHelper
import app.common.ui.JsonHelper
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.manager.FeatureManager
import com.mobile.auth.gatewayauth.model.TokenRet
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.data.PageTrackPoint
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.AppHelper as MainNavigator
import com.rendazo.sscm.R
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.util.AppInfoUtils
import com.rendazo.sscm.util.PageTracker
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import dialog.LoadingDialog

/**
 * 阿里一键登录帮助类
 */
object QuickLoginHelper {
    /**
     * Built in initQuickLogin, attached in requestLoginToken and detached again in
     * onLeaveAliAuthPage.
     */
    private var uiClickListener: AuthUIControlClickListener? = null
    private var tokenListener: TokenResultListener? = null
    /**
     * Set by a 600001 result and cleared on leaving the page; while it is set, failure results
     * also show the SDK's message as a toast.
     */
    private val smsSwitchPending = AtomicBoolean(false)
    private var authHelper: PhoneNumberAuthHelper? = null
    /**
     * A new dialog is built on each showLoadingDialog call when an activity is available;
     * otherwise the previous one, if any, is shown again.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Held weakly so this object does not keep the context alive; code that reads it skips its
     * work once the context is gone.
     */
    private var contextRef: WeakReference<Context>? = null

    /**
     * 显示加载框
     */
    private fun showLoadingDialog() {
        // A dialog needs an activity, so the top of the app's activity stack is used rather than
        // the stored context.
        ActivityStackHolder.getInstance()?.stack?.currentActivity?.let {
            loadingDialog = LoadingDialog.Builder(it)
                .setMessage(it.getString(R.string.logging_in))
                .setCancelable(false)
                .build()
        }
        loadingDialog?.show()
    }

    /**
     * 关闭加载框
     */
    private fun dismissLoadingDialog() {
        // Any exception from dismiss is swallowed so callers carry on.
        kotlin.runCatching {
            loadingDialog?.dismiss()
        }
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    fun initQuickLogin(context: Context) {
        contextRef = WeakReference(context)
        tokenListener = TokenListener()
        // 初始化点击事件监听器
        uiClickListener = AuthUIControlClickListener { code, context, jsonObj ->
            LogUtils.log("on QuickLogin Click with code = $code, jsonObj=$jsonObj")
            // Click codes other than these two are only logged.
            when (code) {
                "700002" -> {
                    // Malformed click JSON is ignored.
                    kotlin.runCatching {
                        val obj = JSONObject(jsonObj)
                        val isChecked = obj.optBoolean("isChecked", false)
                        if (isChecked) {
                            // The SDK's own loading indicator is replaced by the app dialog, which
                            // stays up until the token result or the server reply is handled.
                            hideLoginLoading()
                            showLoadingDialog()
                        } else {
                            ToastUtils2.show("请阅读并勾选用户协议和隐私政策")
                        }
                    }
                }

                "700004" -> {
                    kotlin.runCatching {
                        val obj = JSONObject(jsonObj)
                        val url = obj.getString("url")
                        // These paths match the ones passed to setAppPrivacyOne and
                        // setAppPrivacyTwo, so each opened agreement is tracked under its own page
                        // id.
                        if (url.contains("static/page/SSCM/useragreement.html")) {
                            //用户协议
                            PageTracker.track(PageTrackPoint("10003", null, null, System.currentTimeMillis()))
                        } else if (url.contains("static/page/SSCM/privacypolicy.html")) {
                            //隐私政策
                            PageTracker.track(PageTrackPoint("10004", null, null, System.currentTimeMillis()))
                        }
                    }
                }
            }
        }
        // setupAuthHelper stores the same context in contextRef again.
        setupAuthHelper(context)
    }

    /**
     * 初始化认证助手
     *
     * @param context 上下文
     */
    private fun setupAuthHelper(context: Context) {
        contextRef = WeakReference(context)
        val colorPrimary = DrawableHelper.resolveColor(context, com.mobile.auth.R.color.colorPrimary)

        // The feature flag is set before the helper instance is obtained.
        FeatureManager.getInstance().put("switchCellularEnable", false)
        authHelper = PhoneNumberAuthHelper.getInstance(context, null)
        authHelper?.setAuthSDKInfo("YOUR_AUTH_SDK_INFO")
        authHelper?.reporter?.setLoggerEnable(false)
        authHelper?.checkEnvAvailable(2)
        // setPrivacyState(false) makes the checkbox start unchecked, which is the isChecked value
        // the 700002 click handler tests.
        authHelper?.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setNavColor(Color.WHITE)
                .setNavText(context.getString(R.string.one_key_to_login))
                .setNavTextSize(17)
                .setNavTextColor(
                    DrawableHelper.resolveColor(
                        context,
                        com.qiyukf.unicorn.R.color.main_text_color
                    )
                )
                .setNavReturnImgPath("ic_close")
                .setNavReturnImgWidth(38)
                .setNavReturnImgHeight(38)
                .setNavReturnScaleType(ImageView.ScaleType.CENTER_CROP)
                .setSloganTextColor(Color.parseColor("#8E9099"))
                .setSloganTextSize(12)
                .setSloganOffsetY(305)
                .setNumFieldOffsetY(276)
                .setNumberColor(Color.parseColor("#222223"))
                .setNumberSize(17)
                .setLogBtnOffsetY(351)
                .setLogBtnBackgroundPath("bg_blue_round_10dp")
                .setSwitchOffsetY(430)
                .setSwitchAccText("切换到短信登录方式")
                .setSwitchAccTextColor(colorPrimary)
                .setSwitchAccTextSize(15)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setUncheckedImgPath("ic_checkbox_uncheck")
                .setCheckedImgPath("ic_checkbox_check")
                .setLogBtnToastHidden(true) //删除“消息框”
                .setLightColor(true)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setAppPrivacyColor(Color.parseColor("#8E9099"), colorPrimary)
                .setAppPrivacyOne(
                    context.getString(R.string.user_agreement),
                    HttpUtils.webUrl + "static/page/SSCM/useragreement.html"
                )
                .setAppPrivacyTwo(
                    context.getString(R.string.privacy_policy),
                    HttpUtils.webUrl + "static/page/SSCM/privacypolicy.html"
                )
                .setLogoImgPath("ic_bg_login")
                .setLogoOffsetY(23)
                .setLogoWidth(299)
                .setLogoHeight(252)
                .setLogoScaleType(ImageView.ScaleType.CENTER_CROP)
                .setWebNavColor(Color.WHITE)
                .setWebNavTextSize(17)
                .setWebNavTextColor(DrawableHelper.resolveColor(context, com.qiyukf.unicorn.R.color.blank))
                .create()
        )
    }

    /**
     * 请求登录token
     */
    fun requestLoginToken() {
        // Listeners are attached again on each request because onLeaveAliAuthPage clears them.
        authHelper?.setAuthListener(tokenListener)
        authHelper?.setUIClickListener(uiClickListener)
        // If the context is gone, null is passed. The timeout is 20000 ms.
        authHelper?.getLoginToken(contextRef?.get(), 20000)
    }


    /**
     * 阿里获取token结果回调
     */
    class TokenListener : TokenResultListener {
        override fun onTokenSuccess(ret: String) {
            // Empty results are dropped without hiding any loading.
            if (ret.isEmpty()) return
            handleFetchAliAuthTokenResult(ret)
        }

        override fun onTokenFailed(ret: String) {
            if (ret.isEmpty()) return
            handleFetchAliAuthTokenResult(ret)
        }
    }

    /**
     * 处理阿里获取token结果
     *
     * @param result 结果数据
     */
    private fun handleFetchAliAuthTokenResult(result: String) {
        LogUtils.log("onHandleFetchAliAuthTokenResult")
        // The SDK loading is hidden before routing, whatever the result.
        hideLoginLoading()
        try {
            val ret = JsonHelper.fromJson(result, TokenRet::class.java)
            // A result that does not parse is reported with the tag "2".
            if (ret == null) {
                onAuthFailed("2 => $result")
                return
            }
            when (ret.code) {
                "600000" -> {
                    val token = ret.token
                    onTokenObtained(token)
                }

                "600001" -> {
                    // Only the flag is set; the page and the dialog stay as they are.
                    smsSwitchPending.set(true)
                }

                "700000" -> {
                    onLeaveAliAuthPage()
                }

                "700001" -> {
                    onLeaveAliAuthPage()
                }

                else -> {
                    // For example, after a 600001 result, a later unlisted code toasts ret.msg;
                    // without it, the code is only logged. In both cases onAuthFailed then
                    // dismisses only the app dialog.
                    if (smsSwitchPending.get()) {
                        ToastUtils2.show(ret.msg)
                    }
                    onAuthFailed("1 => $result")
                }
            }
        } catch (e: Throwable) {
            // Parse exceptions are reported with the tag "3".
            onAuthFailed("3 => $e")
        }
    }

    /**
     * 启动一键登陆
     *
     * @param token 登陆凭证
     */
    private fun onTokenObtained(token: String) {
        loginWithAliAuthToken(token)
    }

    /**
     * 一键登录
     *
     * @param token 登陆凭证
     */
    private fun loginWithAliAuthToken(token: String) {
        // The request runs in the default coroutine scope, off the main thread, and only the UI
        // steps switch to Main.
        CoroutineScopes.getDefaultScope().launch {
            val paramsObj = JSONObject().apply {
                put("token", token)
                put("platform", "sscm")
                put("deviceType", 1)
                put("channelCode", AppInfoUtils.getChannel(BaseApplication.getAppContext()))
                // putDeviceIds and putChildChannel add their fields to this same JSON object.
                AppInfoUtils.putDeviceIds(this)
                put("versionName", "6.0.2")
                put("versionCode", 60002)
                AppInfoUtils.putChildChannel(this)
            }
            val params = paramsObj.toString()
            LogUtils.log("quick login")

            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.quicklyLogin(params)
            }
            // The dialog is dismissed whatever the outcome. If the context has been collected, no
            // toast is shown, no login happens and the auth page stays open.
            withContext(Dispatchers.Main) {
                dismissLoadingDialog()
                contextRef?.get()?.let {
                    // Code 0 with data logs the user in and closes the page; code 0 without data
                    // shows a generic error; any other code shows the server's message.
                    if (result.code == 0) {
                        result.data?.let { data ->
                            MainNavigator.loginUser(it, data)
                            onLeaveAliAuthPage()
                        } ?: run {
                            ToastUtils2.show(it.getString(R.string.login_error))
                        }
                    } else {
                        ToastUtils2.show(result.msg)
                    }
                }
            }
        }
    }

    /**
     * 关闭登录加载动画
     */
    fun hideLoginLoading() {
        authHelper?.hideLoginLoading()
    }

    /**
     * 退出并回收
     */
    private fun onLeaveAliAuthPage() {
        // Steps run in order: reset the flag, hide the SDK loading, quit the page, detach the
        // listeners so later callbacks no longer reach this object, then drop the dialog. If a
        // step throws, the remaining steps are skipped silently.
        kotlin.runCatching {
            LogUtils.log("onLeaveAliAuthPage")
            smsSwitchPending.set(false)
            hideLoginLoading()
            quitLoginPage()
            authHelper?.setUIClickListener(null)
            authHelper?.setAuthListener(null)
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /**
     * 登录授权失败
     *
     * @param errJson 错误信息
     */
    private fun onAuthFailed(errJson: String) {
        LogUtils.log("onAuthFailed: $errJson")
        // Only the dialog is closed; the auth page and its listeners stay, so the user can try
        // again.
        dismissLoadingDialog()
    }


    /**
     * 退出登录页面
     */
    fun quitLoginPage() {
        authHelper?.quitLoginPage()
    }
}
