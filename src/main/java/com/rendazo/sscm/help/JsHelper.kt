/*
 * Registers JavaScript bridge handlers on a ProgressWebView so page scripts can call native
 * features by name and get string answers through the bridge callback. registerCommonJsMethod
 * wires navigation, device data, key-value storage, location, orientation, selectors and scanning.
 * registerFunctionJsMethod forwards page-chrome and sharing calls to a WebBridge and adds media,
 * upload and page-closing handlers. Results that arrive later return three ways: through the
 * stored callback, through LiveEventBus observers bound to the host activity's lifecycle, or
 * through a named JS handler that native code invokes with callHandler. Web view tags hold
 * per-view flags: the last scroll offset, whether location is active and whether orientation
 * listening was requested.
 */
package com.rendazo.sscm.help

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ComponentActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback
import app.common.ui.DeviceInfoProvider
import app.common.ui.JsonHelper
import app.common.ui.LocationPickDispatcher
import app.common.ui.PermissionHelper
import app.collect.CollectManager
import app.ext.ErrorReporter
import app.ext.postLinkEvent
import app.im.ImJsHelper
import app.launch.ActivityLauncher
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.EventBusDef
import com.rendazo.android.common.JSMethod
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.data.AppBottomTabConfigData
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.CommonUtils
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.PhoneUtils
import com.rendazo.android.common.utils.SpanUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.OrientationSensorManager
import com.rendazo.library.map.data.Location
import com.rendazo.library.map.data.LocationRequest
import com.rendazo.library.map.utils.MapLocationUtil
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.AppShareBrandSilentData
import com.rendazo.sscm.data.CameraRequest
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.data.ScanResultData
import com.rendazo.sscm.data.UploadFileRequest
import com.rendazo.sscm.entity.ChangeHomeTabData
import com.rendazo.sscm.entity.JsPutStringConfigParams
import com.rendazo.sscm.entity.JsVipFreeBenefitsUsedUpParams
import com.rendazo.sscm.entity.PdfParams
import com.rendazo.sscm.entity.UmengEventObject
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.res.BaseResponse
import com.rendazo.sscm.push.NotifyManager
import com.rendazo.sscm.sku.ui.selector.BrandSelectorActivity
import com.rendazo.sscm.sku.ui.selector.IndustrySelectorActivity
import com.rendazo.sscm.ui.download.MyDownloadActivity
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.ui.map.PickPoiActivity
import com.rendazo.sscm.ui.report.IndustryReportActivity
import com.rendazo.sscm.ui.scan.ScanActivity
import com.rendazo.sscm.ui.web.PhoneAgreementBottomSheet
import com.rendazo.sscm.ui.web.WebActivity
import com.rendazo.sscm.ui.webview.ProgressWebView
import com.rendazo.sscm.uploader.obs.ObsUploader
import com.rendazo.sscm.util.AppShareHelper
import com.rendazo.sscm.util.MediaHuber
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import com.rendazo.android.common.utils.ScreenUtils

/**
 * Holds no fields of its own. Per-page state lives in observers created on each registration call,
 * in web view tags, and in shared singletons such as LocationManager, OrientationSensorManager and
 * the default MMKV instance.
 */
object JsHelper {

    /**
     * Installs the general-purpose handlers on one web view. context may be null or any Activity.
     * Handlers that need it use safe calls and do nothing when it is null. Lifecycle-bound
     * observers are attached only when it is an AppCompatActivity. Calling this twice for the same
     * activity creates a second, independent set of observers for the same events.
     */
    fun registerCommonJsMethod(webView: ProgressWebView, context: Activity?) {
        // Null when the host is not an AppCompatActivity. In that case the selector and scan
        // observers below are never registered, so those flows still start their screens but the
        // observers receive no results.
        val activity = context as? AppCompatActivity
        webView.registerHandler("scrollYChange") { any, function ->
            try {
                // The payload arrives as text and may carry a fraction, so it is converted to
                // Float before truncating; for example "128.6" becomes 128. Non-numeric text
                // throws, which is reported and answered with "false".
                val scrollY = any.toFloat().toInt()
                LogUtils.i("js call scrollYChange scrollY=$scrollY")
                // Stored on the view under its own tag id, so the page's last reported offset can
                // be read back from the view later without asking the page.
                webView.setTag(R.id.web_view_scroll_y, scrollY)
                function.onCallBack("true")
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("js call scrollYChange error", e))
                function.onCallBack("false")
            }
        }
        webView.registerHandler("isAppInstalled") { any, function ->
            try {
                // The payload is the package name. The Boolean result is sent as the text "true"
                // or "false", and any failure also answers "false".
                function.onCallBack(AppUtils.isAppInstalled(any).toString())
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("js call isAppInstalled error", e))
                function.onCallBack("false")
            }
        }
        // Delegates to the activity's own back handling. The answer "true" is sent even when
        // context is null and nothing happened.
        webView.registerHandler("onBackPressed") { _, function ->
            context?.onBackPressed()
            function.onCallBack("true")
        }
        // Same pattern for finishing the host. The reply is sent right after finish() is requested
        // and does not wait for the activity to close.
        webView.registerHandler("closePage") { _, function ->
            context?.finish()
            function.onCallBack("true")
        }
        webView.registerHandler("getAuthorization") { _, function ->
            val user = UserManager.userLiveData.value
            function.onCallBack(user?.session)
        }
        // Answers with a fixed literal, not a value read from the installed package.
        webView.registerHandler("getVersionCode") { _, function ->
            function.onCallBack("60002")
        }
        webView.registerHandler("getStatusBarHeight") { _, function ->
            val mStatusBarHeight = ScreenUtils.getStatusBarHeight()
            // The height is sent as its decimal text form.
            function.onCallBack(mStatusBarHeight.toString())
        }
        webView.registerHandler("getDeviceInfo") { _, function ->
            try {
                // Falls back to the web view's own context when no activity was given, while the
                // second argument still passes the possibly null activity. On failure the reply is
                // an empty JSON object, so the page can still parse it.
                val deviceContext = context ?: webView.context
                val deviceInfoRes = DeviceInfoProvider.buildDeviceInfo(deviceContext, context)
                function.onCallBack(JsonHelper.toJson(deviceInfoRes))
            } catch (t: Throwable) {
                ErrorReporter.report(Throwable("getDeviceInfo failed", t))
                function.onCallBack("{}")
            }
        }

        // The callback is ignored, so the page gets no answer even on success. Failures are only
        // reported, with the payload included.
        webView.registerHandler("gotoPage") { any, _ ->
            try {
                onGotoPage(webView, context, any)
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("gotoPage failed with data=$any", e))
            }
        }

        webView.registerHandler("onNormalizingCall") { any, function ->
            try {
                LogUtils.d("onNormalizingCall with data=$any")
                // The payload must be a LinkData JSON object. Malformed JSON throws into the catch
                // below, which answers "false".
                val linkData = JsonHelper.fromJson(any, LinkData::class.java)
                AppRouter.openLink(context, linkData)
                function.onCallBack("true")
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("onNormalizingCall failed with data=$any", e))
                function.onCallBack("false")
            }
        }

        // Adds the "geolocation" handler, the "getLocation" handler and the permission and
        // settings handlers defined further down.
        registerGpsJs(context, webView)
        registerLocationJs(context, webView)
        //消息通知
        webView.registerHandler("enableNotification") { _, function ->
            PermissionHelper.openAppSettings()
            // Answers at once with an empty string after opening the app settings, so the reply
            // does not reflect any change the user makes there.
            function.onCallBack("")
        }
        webView.registerHandler("areNotificationsEnabled") { _, function ->
            function.onCallBack(NotifyManager.areNotificationsEnabled(BaseApplication.getAppContext()).toString())
        }
        // city
        val citySelectObserver = JsHelperSelectCityObserver()
        // The observer is bound to the activity lifecycle and is removed when the activity is
        // destroyed.
        if (activity != null) {
            LiveEventBus.get("select_city", MultiLevelData::class.java)
                .observe(activity, citySelectObserver)
        }
        // Only one pending request is kept. Each call overwrites the observer's data and callback,
        // so if the page calls twice before a city is chosen, the observer holds only the later
        // callback.
        webView.registerHandler("selectCity") { any, function ->
            citySelectObserver.data = any
            citySelectObserver.callback = function
            context?.apply {
                val intent = Intent(this, SelectOpenCityActivity::class.java)
                intent.putExtra("", "")
                this.startActivity(intent)
            }
        }
        webView.registerHandler("clearLogin") { _, _ ->
            AppHelper.showLoginExpiredDialog(context as AppCompatActivity)
        }
        webView.registerHandler("showOpenMemberBenefitsDialog") { any, _ ->
            context?.let {
                AppHelper.showOpenMemberBenefitsDialog(it, any)
            }
        }
        webView.registerHandler("showOpenMemberBenefitsDialogV2") { any, _ ->
            context?.let {
                run {
                    try {
                        LogUtils.d("showOpenMemberBenefitsDialogV2 data=$any")
                        // parseObjectSafely can return null for bad input, so msg and link may
                        // both reach the dialog as null.
                        val jsParams = JsonHelper.parseObjectSafely(
                            any, JsVipFreeBenefitsUsedUpParams::class.java
                        )
                        AppHelper.showUsedUpDialog(it, jsParams?.msg, jsParams?.link)
                    } catch (ex: Throwable) {
                        LogUtils.e("showOpenMemberBenefitsDialogV2 error data=$any", ex)
                    }
                }
            }
        }
        // Opens the POI picker and relays its result to the page as JSON. The page's map config is
        // passed through unchanged. The host's page_id extra is copied only when present.
        webView.registerHandler("callLocationPicker") { any, function ->
            context?.let { c ->
                val pageId = c.intent.getStringExtra("page_id")
                val intent = Intent(c, PickPoiActivity::class.java)
                intent.putExtra("mapconfig", any)
                intent.putExtra("legacy_map_select", "true")
                if (pageId != null) intent.putExtra("page_id", pageId)
                // LocationPickDispatcher owns the launch. The lambda runs with the picked value,
                // which is serialized once for the log and again for the reply.
                LocationPickDispatcher.launchPick(c, intent) { mapConfigValue ->
                    LogUtils.i(JsonHelper.toJson(mapConfigValue))
                    function.onCallBack(JsonHelper.toJson(mapConfigValue))
                }
            }
        }
        webView.registerHandler("callFileViewer") { any, _ ->
            LogUtils.d("callFileViewer with data=$any")
            val params = JsonHelper.fromJson(any, PdfParams::class.java)
            // Only the id of PdfParams is used. A missing id becomes a null key_ref_id extra
            // rather than an error.
            val refId = params.id?.toString()
            ActivityLauncher.startActivity(
                context,
                IndustryReportActivity::class.java,
                null,
                null,
                *arrayOf(Pair("key_ref_id", refId)),
            )
        }
        // Forwards the raw payload unchanged to observers of "update_app_module". No reply is
        // sent.
        webView.registerHandler("noticeUpdate") { any, _ ->
            LiveEventBus.get<Any>("update_app_module").post(any)
        }
        // Opens the payload as a URI with ACTION_VIEW and replies with an ExecuteResult JSON. With
        // a null context nothing is launched and no reply is sent.
        webView.registerHandler("executeScheme") { any, function ->
            LogUtils.d("executeScheme: data = $any")
            if (context != null) {
                try {
                    val uri = Uri.parse(any)
                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                    function.onCallBack(ExecuteResult(0, "OK").toJson())
                } catch (ex: Exception) {
                    // Result codes: 0 means launched, 1 means no app handles the URI
                    // (ActivityNotFoundException), and 2 means any other failure, carrying its
                    // localized message. For example, a scheme that no installed app claims yields
                    // {"code":1,"msg":"Not Found"}.
                    val result =
                        if (ex is ActivityNotFoundException) ExecuteResult(1, "Not Found") else ExecuteResult(
                            2,
                            ex.localizedMessage
                        )
                    function.onCallBack(result.toJson())
                }
            }
        }
        // brand
        val brandSelectObserver = JsHelperSelectBrandObserver()
        // Same lifecycle-bound observer pattern as the city selector, keyed on "select_brand" with
        // String payloads.
        if (activity != null) {
            LiveEventBus.get("select_brand", String::class.java)
                .observe(activity, brandSelectObserver)
        }
        // The page payload is both stored on the observer and passed to the selector as key_input.
        // A second call made before a result arrives replaces the stored callback.
        webView.registerHandler("selectBrand") { any, function ->
            LogUtils.d("selectBrand: data = $any, function = $function")
            brandSelectObserver.data = any
            brandSelectObserver.callback = function
            context?.apply {
                val intent = Intent(this, BrandSelectorActivity::class.java)
                intent.putExtra("key_input", any)
                this.startActivity(intent)
            }
        }
        // industry
        val industrySelectObserver = JsHelperSelectIndustryObserver()
        if (activity != null) {
            LiveEventBus.get("select_industry", String::class.java)
                .observe(activity, industrySelectObserver)
        }
        // Mirrors selectBrand for industries. It uses its own observer, so a brand request and an
        // industry request can be pending at the same time without overwriting each other.
        webView.registerHandler("selectIndustry") { any, function ->
            LogUtils.d("selectIndustry: data = $any, function = $function")
            industrySelectObserver.data = any
            industrySelectObserver.callback = function
            context?.apply {
                val intent = Intent(this, IndustrySelectorActivity::class.java)
                intent.putExtra("key_input", any)
                this.startActivity(intent)
            }
        }
        webView.registerHandler("putString") { any, _ ->
            try {
                LogUtils.d("putString with data=$any")
                val jsParams = JsonHelper.fromJson(
                    any, JsPutStringConfigParams::class.java
                )
                // Entries with a null or empty key are dropped silently. The value itself may be
                // null. No reply is sent in any case.
                if (!jsParams.key.isNullOrEmpty()) {
                    MMKV.defaultMMKV().putString(jsParams.key, jsParams.value)
                }
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("js putString failed with data=$any", e))
            }
        }
        webView.registerHandler("getString") { any, function ->
            try {
                // The payload is the key itself, and an unknown key answers with null. A thrown
                // error is reported, but the page gets no reply.
                val result = MMKV.defaultMMKV().decodeString(any)
                function.onCallBack(result)
                LogUtils.d("getString with data=$any, result=$result")
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("js getString failed with data=$any", e))
            }
        }
        webView.registerHandler("loadPreference") { any, function ->
            try {
                // Relays the payload on the "load_preference" bus and acknowledges at once, before
                // any observer has acted on it.
                LiveEventBus.get<Any>("load_preference").post(any)
                function.onCallBack("true")
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("js getString failed with data=$any", e))
            }
        }
        webView.registerHandler("userSurveyPreference") { any, function ->
            try {
                // Same relay-and-acknowledge pattern, on the survey preference event.
                LiveEventBus.get<Any>("event_bus_user_survey_preference").post(any)
                function.onCallBack("true")
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("js getString failed with data=$any", e))
            }
        }
        webView.registerHandler("notify_reply") { any, function ->
            try {
                // Only questionId is taken from the JSON. org.json's optString returns an empty
                // string when the field is missing, so observers may receive "" rather than null.
                val questionId = JSONObject(any).optString("questionId")
                LiveEventBus.get("notify_reply", String::class.java).post(questionId)
                function.onCallBack("true")
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("js getString failed with data=$any", e))
            }
        }
        ImJsHelper.registerHandlers(webView)
        webView.registerHandler("isPhoneAuth") { any, function ->
            activity?.lifecycleScope?.launch {
                val res = RetrofitUtil.requestForBaseResponse {
                    HttpUtils.getAppService().isPhoneAuth(any)
                }
                function.onCallBack(JsonHelper.toJson(res.data))
            }
        }
        webView.registerHandler("showPhoneAuthDialog") { any, function ->
            if (activity != null) {
                val baseActivity = activity as CommonBaseActivity
                baseActivity.lifecycleScope.launch {
                    val res = RetrofitUtil.requestForBaseResponse {
                        HttpUtils.getAppService().getAuthInfo(any)
                    }
                    val source = JSONObject(any).optString("source")
                    // The sheet is filled from the auth info response, with every field read
                    // through safe calls. The page's callback receives "true" from the agree
                    // listener and "false" from the disagree listener.
                    PhoneAgreementBottomSheet.Builder(baseActivity.supportFragmentManager)
                        .setTipType("behavior_tip")
                        .setPhone(res.data?.phoneData?.phone)
                        .setBusName(res.data?.phoneData?.name)
                        .setLogoLink(res.data?.phoneData?.logoUrl)
                        .setTexts(
                            "${res.data?.privacyData?.prefix}《${res.data?.privacyData?.name}》${res.data?.privacyData?.suffix}",
                            "《${res.data?.privacyData?.name}》",
                            res.data?.privacyData?.link,
                            null,
                        )
                        .setAgreeListener {
                            function.onCallBack("true")
                        }
                        .setDisagreeListener {
                            function.onCallBack("false")
                        }
                        .show()
                }
            }
        }
        // Starts continuous location updates for the page. Without permission, it requests
        // permission first. On grant it continues to startLocation; on denial it answers a
        // BaseResponse with code -1.
        webView.registerHandler("startLocation") { any, function ->
            context?.apply {
                if (!PermissionHelper.hasLocationPermission(this)) {
                    // resolved guards the delayed cover. The permission callback sets it, and the
                    // task 500 ms later shows the explanatory cover only if the system request is
                    // still unanswered, for example while the system dialog is open.
                    var resolved = false
                    PermissionUtils.permission(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ).callback { success, _, deniedForever, _ ->
                        resolved = true
                        if (success) {
                            startLocation(this, webView, any, function)
                        } else {
                            function.onCallBack(
                                JsonHelper.toJsonSafely(
                                    BaseResponse(
                                        -1,
                                        "定位权限未开启",
                                        false
                                    )
                                )
                            )
                        }
                        // Runs on both outcomes, so a cover shown by the delayed task is removed.
                        // saveRequestFlag records the outcome under index 0, the same index used
                        // to show the cover.
                        PermissionHelper.removePermissionCover(this)
                        PermissionHelper.saveRequestFlag(0, success, deniedForever.isNotEmpty())
                    }.request()
                    ThreadUtils.runOnUiThreadDelayed({
                        if (!resolved) PermissionHelper.showPermissionCover(this, 0)
                    }, 500)
                } else {
                    startLocation(this, webView, any, function)
                }
            }
        }
        webView.registerHandler("stopLocation") { _, _ ->
            webView.setTag(R.id.web_view_any_param, false)
            LocationManager.stopLocating()
            CoroutineScopes.getMainScope().launch {
                LocationManager.getLocationData().removeObservers(context as FragmentActivity)
            }
        }
        webView.registerHandler("startCollect") { _, function ->
            val start = CollectManager.INSTANCE.startCollect()
            function.onCallBack(start.toString())
        }
        webView.registerHandler("stopCollect") { _, function ->
            val model = CollectManager.INSTANCE.stopCollect()
            function.onCallBack(JsonHelper.toJsonSafely(model))
        }
        // One callback instance per registration, reused by every start, so repeated starts add
        // the same listener object.
        val orientationCallback = OrientationCallback(context, webView)
        webView.registerHandler("startOrientation") { _, function ->
            webView.setTag(R.id.web_view_listener_start, true)
            val orientationSensorManager = OrientationSensorManager
            orientationSensorManager.addListener(orientationCallback)
            orientationSensorManager.registerListeners()
            function.onCallBack("success")

            webView.setWebViewVisibleListener {
                if (it) {
                    val recovery = webView.getTag(R.id.web_view_listener_start) == true
                    if (recovery) {
                        webView.postDelayed({
                            val osm = OrientationSensorManager
                            osm.addListener(orientationCallback)
                            osm.registerListeners()
                        }, 1000)
                    }
                } else {
                    OrientationSensorManager.unregisterListeners()
                }
            }
        }
        webView.registerHandler("stopOrientation") { _, _ ->
            webView.setTag(R.id.web_view_listener_start, false)
            OrientationSensorManager.unregisterListeners()
        }

        webView.registerHandler("getSaasLink") { any, function ->
            if (context is FragmentActivity) {
                context.lifecycleScope.launch {
                    getH5SassLink(any, function)
                }
            }
        }
        webView.registerHandler("getCurrentCityInfo") { _, function ->
            LocationManager.selectedLocation.value?.let {
                function.onCallBack(
                    JsonHelper.toJsonSafely(
                        Location(
                            city = it.city,
                            cityCode = it.cityCode,
                            latitude = it.latitude,
                            longitude = it.longitude,
                        )
                    )
                )
            } ?: function.onCallBack("")
        }
        //扫码
        val scanObserver = ScanResultObserver(activity)
        // Same observer pattern as the selectors. The scan result event is observed only when the
        // host is an AppCompatActivity.
        if (activity != null) {
            LiveEventBus.get("event_scan_result", ScanResultData::class.java)
                .observe(activity, scanObserver)
        }
        // The callback and payload are stored before scanning starts, so the observer already
        // holds them when a result is posted. ScanHelper.startScan receives the block that opens
        // ScanActivity with the payload as key_input.
        webView.registerHandler("startScanKit") { any, function ->
            scanObserver.callback = function
            scanObserver.data = any
            ScanHelper.startScan {
                if (context != null) {
                    val intent = Intent(context, ScanActivity::class.java)
                    intent.putExtra("key_input", any)
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Asks the server for a link for the payload. Code 0 counts as success even when data is null:
     * in that case no link event is posted, but "true" is still sent. Any other code answers
     * "false".
     */
    private suspend fun getH5SassLink(any: String, function: ShareCallback?) {
        val res = RetrofitUtil.requestForBaseResponse {
            HttpUtils.getAppService().getH5SassLink(any)
        }
        if (res.code == 0) {
            res.data?.let {
                postLinkEvent(it)
            }
            function?.onCallBack("true")
        } else {
            function?.onCallBack("false")
        }
    }

    /**
     * Routes a page target string. Checks run in this order: any string containing "my-download",
     * then any string containing "card_", then exact names. An unknown name does nothing.
     */
    private fun onGotoPage(webView: ProgressWebView, context: Activity?, any: String) {
        LogUtils.d("onGotoPage with data=$any")
        if (any.contains("my-download")) {
            context?.run {
                var tabIndex = 0
                // When "tab" is present, the tab index is parsed from index 15 to the end of the
                // string. If that slice is not an integer or the string is too short, the error is
                // reported and index 0 is kept. The host is finished, the Me tab is requested over
                // the bus and MainActivity is started. MyDownloadActivity.start still runs
                // afterwards with this activity as its context.
                if (any.contains("tab")) {
                    try {
                        tabIndex = any.substring(15, any.length).toInt()
                    } catch (t: Throwable) {
                        ErrorReporter.report(Throwable("gotoPage my-download with data=$any", t))
                    }
                    this.finish()
                    LiveEventBus.get<ChangeHomeTabData>("tab_position")
                        .post(ChangeHomeTabData(AppBottomTabConfigData.TabType.Me.type, null))
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("", "")
                    this.startActivity(intent)
                }
                MyDownloadActivity.start(this, tabIndex)
            }
        } else if (any.contains("card_")) {
            // The rest of the string is opened as a URL. replace removes every occurrence of the
            // marker, so "x/card_card_y" becomes "x/y".
            AppRouter.openUrl(context, any.replace("card_", ""))
        } else {
            when (any) {
                "my_reports" -> {
                    // Rewinds the current web view to its first history entry before opening the
                    // reports page in a new WebActivity. The "reports" case below opens the same
                    // URL without rewinding.
                    while (webView.canGoBack()) {
                        webView.goBack()
                    }
                    context?.run {
                        val intent = Intent(this, WebActivity::class.java)
                        intent.putExtra("url", HttpUtils.webUrl + "#/reports")
                        this.startActivity(intent)
                    }
                }

                "reports" -> {
                    context?.run {
                        val intent = Intent(this, WebActivity::class.java)
                        intent.putExtra("url", HttpUtils.webUrl + "#/reports")
                        this.startActivity(intent)
                    }
                }

                "home" -> {
                    // Inside MainActivity, "home" only rewinds the web view history. From any
                    // other host, MainActivity is started and the Home3 tab is requested over the
                    // bus.
                    if (context is MainActivity) {
                        while (webView.canGoBack()) {
                            webView.goBack()
                        }
                    } else {
                        context?.run {
                            val intent = Intent(this, MainActivity::class.java)
                            intent.putExtra("", "")
                            this.startActivity(intent)
                        }
                        LiveEventBus.get<ChangeHomeTabData>("tab_position")
                            .post(ChangeHomeTabData(AppBottomTabConfigData.TabType.Home3.type, null))
                    }
                }
            }
        }
    }

    /**
     * Expects location permission to be granted already. Location runs through the LocationManager
     * singleton, so a call made while updates are already running keeps the running session and
     * its interval and bearing settings.
     */
    private fun startLocation(
        context: Activity,
        webView: ProgressWebView,
        any: String?,
        function: ShareCallback
    ) {
        // With GPS off it answers code -2 and leaves location idle. This keeps it distinct from
        // the -1 permission denial in the startLocation handler.
        if (!CommonUtils.isGpsEnabled()) {
            function.onCallBack(
                JsonHelper.toJsonSafely(
                    BaseResponse(
                        -2,
                        "gps未开启",
                        false
                    )
                )
            )
            return
        }
        // This flag is read by the detached branch below and cleared by the stopLocation handler.
        webView.setTag(R.id.web_view_any_param, true)
        // A missing or malformed payload gives a null request, so startLocating receives null
        // interval and bearing.
        val request = JsonHelper.parseObjectSafely(any, LocationRequest::class.java)
        LogUtils.i("LocationManager-onLocation start:${JsonHelper.toJsonSafely(request)}")
        val locationManager = LocationManager
        if (!locationManager.isLocating) {
            locationManager.startLocating(
                false, request?.interval, request?.bearing
            )
        }
        // Observed on the main scope with the activity as lifecycle owner. Updates reach the
        // page's "onLocationChange" handler only while the activity is at least started. Each call
        // adds another observer.
        CoroutineScopes.getMainScope().launch {
            LocationManager.getLocationData().observe(context as FragmentActivity) {
                webView.callHandler("onLocationChange", JsonHelper.toJsonSafely(it), null)
            }
        }
        // If the view is attached, a detach listener is installed with the request. If it is
        // already detached, the flag set above is still true, so the updates just started are
        // stopped at once.
        if (ViewCompat.isAttachedToWindow(webView)) {
            webView.addOnAttachStateChangeListener(LocationDetachListener(webView, webView, request))
        } else {
            val boolean = webView.getTag(R.id.web_view_any_param)
            if (boolean != null && boolean == true) {
                LogUtils.i("LocationManager-onLocation stop:${JsonHelper.toJsonSafely(request)}")
                locationManager.stopLocating()
            }
        }
    }

    /**
     * Installs the page-chrome and media handlers. Most delegate directly to the given WebBridge,
     * replacing a null payload with an empty string where the bridge method takes a non-null one.
     */
    fun registerFunctionJsMethod(webView: ProgressWebView, jsFunctionMethodInterface: WebBridge) {
        webView.registerHandler(
            "switchNavbar",
            SwitchNavBarHandler(jsFunctionMethodInterface)
        )
        webView.registerHandler("test", SuccessHandler())
        webView.registerHandler("alert", AlertHandler())
        webView.registerHandler(
            "switchBackBtn",
            SwitchBackPicHandler(jsFunctionMethodInterface)
        )
        webView.registerHandler("getUserInfo") { data, callback ->
            val user = UserManager.userLiveData.value
            callback.onCallBack(JsonHelper.toJson(user))
        }
        webView.registerHandler("switchShareBtn") { data, callback ->
            jsFunctionMethodInterface.switchSharePic(data ?: "")
        }
        webView.registerHandler("switchShareBtnV2") { data, callback ->
            jsFunctionMethodInterface.switchSharePicV2(data ?: "")
        }
        webView.registerHandler("callDownload") { data, callback ->
            jsFunctionMethodInterface.callDownload(data ?: "")
        }
        webView.registerHandler("onEventReport") { data, callback ->
            jsFunctionMethodInterface.onEventReport(data ?: "")
        }
        webView.registerHandler("onUploadClickEvent") { data, callback ->
            jsFunctionMethodInterface.onUploadClickEvent(data ?: "")
        }
        webView.registerHandler("backDoubleCheck") { data, callback ->
            jsFunctionMethodInterface.backDoubleCheck(data ?: "")
        }
        webView.registerHandler("interceptBack") { data, callback ->
            jsFunctionMethodInterface.interceptBack(data == "true")
            if (callback != null) {
                callback.onCallBack("success")
            }
        }
        webView.registerHandler("setStatebarTheme") { data, callback ->
            jsFunctionMethodInterface.setStatebarTheme(data)
        }
        webView.registerHandler("clearHistory") { data, callback ->
            jsFunctionMethodInterface.clearHistory(data)
        }
        webView.registerHandler("ready") { data, callback ->
            LogUtils.i("ready")
            jsFunctionMethodInterface.ready()
        }
        webView.registerHandler("onEventObject") { data, callback ->
            val obj = JsonHelper.fromJson(data, UmengEventObject::class.java)
        }
        webView.registerHandler("callShare") { data, callback ->
            jsFunctionMethodInterface.callShare(data, callback)
        }
        webView.registerHandler("callShareV2") { data, callback ->
            jsFunctionMethodInterface.callShareV2(data, callback)
        }
        webView.registerHandler("shareBrandSilent") { data, callback ->
            shareBrandSilent(webView, data, callback)
        }
        webView.registerHandler("shareBigImageToWX") { data, callback ->
            jsFunctionMethodInterface.shareBigImageToWX(data, callback)
        }
        webView.registerHandler("getServiceUnreadCount") { data, callback ->
            jsFunctionMethodInterface.getServiceUnreadCount(data, callback)
        }
        webView.registerHandler("shareSaaSDemand") { data, callback ->
            jsFunctionMethodInterface.shareSaaSDemand(data, callback)
        }
        webView.registerHandler("shareMiniProgram") { data, callback ->
            jsFunctionMethodInterface.shareMiniProgram(data, callback)
        }
        webView.registerHandler("saveImage2Album") { data, callback ->
            saveImage2Album(
                data, callback
            )
        }
        webView.registerHandler(
            "pickMedia"
        ) { data, callback -> pickMedia(data, callback) }
        webView.registerHandler("cancelUploadTask") { data, callback ->
            if (data != null) {
                ObsUploader.cancelTaskById(
                    data
                )
            }
        }

        //拍照
        webView.registerHandler(
            "takeCamera"
        ) { data, callback ->
            val request: CameraRequest? = JsonHelper.parseObjectSafely(
                data, CameraRequest::class.java
            )
            // takeCamera can answer the page directly through callback. Upload results from
            // MediaHuber are pushed to a named JS handler instead: the one named in the request,
            // or onUploadCallback when none is given.
            takeCamera(
                request, callback
            ) { str: String ->
                var callbackName: String? = request?.callbackName
                if (callbackName == null) callbackName = JSMethod.onUploadCallback.method
                webView.callHandler(callbackName, str, null)
            }
        }
        webView.registerHandler(
            "makeaCall",
        ) { data: String?, _: ShareCallback? ->
            try {
                // The payload is passed to PhoneUtils.makeCall. A failure is reported and a toast
                // is shown, and no reply is sent in either case.
                PhoneUtils.makeCall(data)
            } catch (t: Throwable) {
                ErrorReporter.report(Throwable("onCallPhone error", t))
                ToastUtils2.showToast("拨打电话失败！")
            }
        }
        //选择媒体
        webView.registerHandler(
            "takeMedias"
        ) { data: String?, callback ->
            takeMedias(
                callback
            ) { str: String ->
                callback.onCallBack(
                    str
                )
            }
        }
        //retry upload
        webView.registerHandler(
            "reUploadFile"
        ) { data: String?, callback ->
            val request: UploadFileRequest? =
                JsonHelper.parseObjectSafely(
                    data,
                    UploadFileRequest::class.java
                )
            // A null request or an empty path returns before any permission check, and the page
            // gets no reply.
            if (request?.path.isNullOrEmpty() || request == null) {
                return@registerHandler
            }
            reUploadFile(
                request, callback
            ) { str: String ->
                var callbackName = request.callbackName
                if (callbackName == null) {
                    callbackName = JSMethod.onUploadCallback.method
                }
                webView.callHandler(callbackName, str, null)
            }
        }
        //跳转到应用市场
        webView.registerHandler("openAppStorePage") { data, function ->
            if (webView.context is Activity) {
                val isSuccess = SpanUtils.goToMarket(webView.context as Activity)
                function.onCallBack(
                    if (isSuccess) "success" else "false"
                )
            } else {
                function.onCallBack("false")
            }
        }
        webView.registerHandler("closeWebViewPage") { data, _ ->
            try {
                // Searches every tracked activity for a WebActivity whose BridgeWebView, found by
                // view tag under the content root, has a first history entry whose original URL
                // contains the payload. Only the first match is finished. No reply is sent, and
                // errors are reported.
                val activity = ActivityUtils.getActivityList().find {
                    if (it is WebActivity) {
                        val webV = it.findViewById<ViewGroup>(android.R.id.content).findViewWithTag<BridgeWebView>("BridgeWebView")
                        webV?.copyBackForwardList()?.getItemAtIndex(0)?.originalUrl?.contains(data) == true
                    } else {
                        false
                    }
                }
                activity?.apply {
                    ActivityUtils.finishActivity(activity)
                }
            } catch (t: Throwable) {
                ErrorReporter.report(Throwable("close webview page$data", t))
            }
        }
        registerCommonCallback(webView)
    }

    /**
     * Pushes VIP payment success events to the page's "memberPayCallback" handler, observing with
     * the web view's context as lifecycle owner. Contexts that are not a ComponentActivity get no
     * such push.
     */
    private fun registerCommonCallback(webView: ProgressWebView) {
        try {
            val ctx = webView.context
            if (ctx is ComponentActivity) {
                val activity = ctx as ComponentActivity
                LiveEventBus.get<Any>(EventBusDef.VipDialogPaySuccess.type).observe(activity) {
                    webView.callHandler("memberPayCallback", JsonHelper.toJson(it), null)
                }
            }
        } catch (t: Throwable) {
            LogUtils.e("registerCommonCallback error", t)
        }
    }

    private fun registerGpsJs(context: Activity?, webView: ProgressWebView) {
        // Requests location permission if it is missing, then asks for a single location with
        // isGps true. Unlike getLocation, it shows no cover and records no request flag. A denial
        // answers null.
        webView.registerHandler("geolocation") { _, function ->
            context?.apply {
                if (!PermissionHelper.hasLocationPermission(this)) {
                    PermissionUtils.permission(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ).callback { success, _, depended, _ ->
                        if (success) {
                            requestLocation(true, function)
                        } else {
                            function.onCallBack(null)
                        }
                    }.request()
                } else {
                    requestLocation(true, function)
                }
            }
        }
    }


    private fun registerLocationJs(context: Activity?, webView: ProgressWebView) {
        // Follows the same cover pattern as the startLocation handler, but asks for a single
        // location with isGps false. A denial answers null.
        webView.registerHandler("getLocation") { _, function ->
            context?.apply {
                if (!PermissionHelper.hasLocationPermission(this)) {
                    var resolved = false
                    PermissionUtils.permission(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ).callback { success, _, depended, _ ->
                        resolved = true
                        if (success) {
                            requestLocation(false, function)
                        } else {
                            function.onCallBack(null)
                        }
                        PermissionHelper.removePermissionCover(this)
                        PermissionHelper.saveRequestFlag(0, success, depended.isNotEmpty())
                    }.request()
                    ThreadUtils.runOnUiThreadDelayed({
                        if (!resolved) PermissionHelper.showPermissionCover(this, 0)
                    }, 500)
                } else {
                    requestLocation(false, function)
                }
            }
        }
        webView.registerHandler("hasLocationPermission") { _, function ->
            val result = PermissionHelper.hasLocationPermission(BaseApplication.getAppContext())
            function.onCallBack(result.toString())
        }

        webView.registerHandler("isLocationEnabled") { _, function ->
            val result = CommonUtils.isGpsEnabled()
            function.onCallBack(result.toString())
        }
        // goIntentSetting and openGpsSettings only open settings screens and never reply.
        webView.registerHandler("goIntentSetting") { _, function ->
            PermissionHelper.openAppSettings()
        }
        webView.registerHandler("openGpsSettings") { _, function ->
            CommonUtils.openGpsSettings()
        }
    }


    /**
     * The reply comes from LocationCallback, which receives both the GPS flag and the page
     * callback when MapLocationUtil reports a result.
     */
    private fun requestLocation(isGps: Boolean, function: ShareCallback) {
        MapLocationUtil.requestLocation(LocationCallback(isGps, function))
    }

    /**
     * The payload is base64 image data, optionally preceded by a prefix that ends in a comma.
     * Empty input answers "false" at once. Saving runs only when the top activity is a
     * CommonBaseActivity; any other top activity, or none, leaves the page without a reply.
     */
    private fun saveImage2Album(data: String, callback: ShareCallback) {
        LogUtils.i("saveImage2Album with data=$data")
        try {
            if (data.isNullOrEmpty()) {
                callback.onCallBack("false")
                return
            }
            ActivityUtils.getTopActivity()?.let { activity ->
                if (activity is CommonBaseActivity) {
                    // The coroutine is tied to that activity's lifecycle. Errors while saving are
                    // caught inside it, because the outer try cannot see failures that occur after
                    // launch returns.
                    activity.lifecycleScope.launch {
                        try {
                            suspendSaveImage2Album(activity, data, callback)
                        } catch (t: Throwable) {
                            ToastUtils2.showToast("保存失败")
                            callback.onCallBack("false")
                            ErrorReporter.report(Throwable("js saveImage2Album failed with data=$data", t))
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            ToastUtils2.showToast("保存失败")
            callback.onCallBack("false")
            ErrorReporter.report(Throwable("js saveImage2Album failed with data=$data", t))
        }
    }

    // Decodes the base64 image on the IO dispatcher, saves it to the album and reports the outcome
    private suspend fun suspendSaveImage2Album(activity: Activity, data: String, callback: ShareCallback) {
        withContext(Dispatchers.IO) {
            // substringAfter keeps everything after the first comma, so
            // "data:image/png;base64,<payload>" yields just <payload>. Input without a comma is
            // decoded whole.
            val bitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(data.substringAfter(",")))
            // Always saved as PNG. A null file means the save failed, and it is answered as
            // "false".
            val file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
            // Switches to the UI thread before replying, because this block runs on the IO
            // dispatcher.
            activity.runOnUiThread {
                callback.onCallBack((file != null).toString())
            }
        }
    }

    /**
     * Needs a top activity and returns silently without one. Parse or share failures show a
     * share-failed toast and are reported. The callback is never used.
     */
    private fun shareBrandSilent(webView: ProgressWebView, data: String, callback: ShareCallback) {
        try {
            val activity = ActivityUtils.getTopActivity() ?: return
            val shareBrandData = JsonHelper.fromJson(data, AppShareBrandSilentData::class.java)
            AppShareHelper.shareBrandSilent(activity, shareBrandData)
        } catch (t: Throwable) {
            ToastUtils2.showToast(R.string.app_common_share_fail)
            ErrorReporter.report(Throwable("shareBrandSilent failed with data=$data", t))
        }
    }

    /**
     * Requires storage permission before capturing. request.type 0 takes a photo and 1 records a
     * video. A null request or any other type does nothing, even after permission is granted.
     */
    private fun takeCamera(
        request: CameraRequest?, jsCallback: ShareCallback, uploadCallback: (String) -> Unit
    ) {
        if (PermissionUtils.isGranted(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            when (request?.type) {
                0 -> MediaHuber.takePhoto(
                    request, jsCallback, uploadCallback
                )

                1 -> MediaHuber.recordVideo(request, jsCallback, uploadCallback)
            }
        } else {
            // Same resolved-flag cover pattern as location, but under index 2. On denial, a toast
            // is posted 50 ms later and the page gets no reply.
            var resolved = false
            PermissionUtils.permission(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ).callback { success, _, depended, _ ->
                resolved = true
                if (success) {
                    when (request?.type) {
                        0 -> MediaHuber.takePhoto(
                            request, jsCallback, uploadCallback
                        )

                        1 -> MediaHuber.recordVideo(request, jsCallback, uploadCallback)
                    }
                } else ThreadUtils.runOnUiThreadDelayed({ ToastUtils2.showToast("权限未授予！") }, 50)
                PermissionHelper.saveRequestFlag(2, success, depended.isNotEmpty())
                PermissionHelper.removePermissionCover(ActivityUtils.getTopActivity())
            }.request()
            ThreadUtils.runOnUiThreadDelayed({
                if (!resolved) PermissionHelper.showPermissionCover(ActivityUtils.getTopActivity(), 2)
            }, 500)
        }
    }

    /**
     * Same storage-permission gate around pickMediaWithLimit. The upload lambda passed in by the
     * takeMedias handler replies on the page callback itself.
     */
    private fun takeMedias(jsCallback: ShareCallback, uploadCallback: (String) -> Unit) {
        if (PermissionUtils.isGranted(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            MediaHuber.pickMediaWithLimit(jsCallback, uploadCallback)
        } else {
            var resolved = false
            PermissionUtils.permission(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ).callback { success, _, depended, _ ->
                resolved = true
                if (success) {
                    MediaHuber.pickMediaWithLimit(jsCallback, uploadCallback)
                } else {
                    ThreadUtils.runOnUiThreadDelayed({ ToastUtils2.showToast("权限未授予！") }, 50)
                }
                PermissionHelper.saveRequestFlag(2, success, depended.isNotEmpty())
                PermissionHelper.removePermissionCover(ActivityUtils.getTopActivity())
            }.request()
            ThreadUtils.runOnUiThreadDelayed({
                if (!resolved) PermissionHelper.showPermissionCover(ActivityUtils.getTopActivity(), 2)
            }, 500)
        }
    }

    /**
     * Same gate for retrying an upload: type 0 uploads an image, type 1 uploads a general file,
     * and any other type does nothing.
     */
    private fun reUploadFile(
        uploadFileRequest: UploadFileRequest?, jsCallback: ShareCallback, uploadCallback: (String) -> Unit
    ) {
        if (PermissionUtils.isGranted(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            when (uploadFileRequest?.type) {
                0 -> MediaHuber.uploadImage(
                    uploadFileRequest, jsCallback, uploadCallback
                )

                1 -> MediaHuber.uploadRequestFile(
                    uploadFileRequest, jsCallback, uploadCallback
                )
            }
        } else {
            var resolved = false
            PermissionUtils.permission(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ).callback { success, _, depended, _ ->
                resolved = true
                if (success) {
                    when (uploadFileRequest?.type) {
                        0 -> MediaHuber.uploadImage(
                            uploadFileRequest, jsCallback, uploadCallback
                        )

                        1 -> MediaHuber.uploadRequestFile(
                            uploadFileRequest, jsCallback, uploadCallback
                        )
                    }
                } else ThreadUtils.runOnUiThreadDelayed({ ToastUtils2.showToast("权限未授予！") }, 50)
                PermissionHelper.saveRequestFlag(2, success, depended.isNotEmpty())
                PermissionHelper.removePermissionCover(ActivityUtils.getTopActivity())
            }.request()
            ThreadUtils.runOnUiThreadDelayed({
                if (!resolved) PermissionHelper.showPermissionCover(ActivityUtils.getTopActivity(), 2)
            }, 500)
        }
    }

    /**
     * The payload selects the action: "0" picks one image, "1" picks one video, "2" takes a photo
     * and "3" records video. Anything else, including null, does nothing. The capture modes pass
     * no request and no upload callback.
     */
    private fun pickMedia(data: String?, jsCallback: ShareCallback) {
        if (PermissionUtils.isGranted(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            when (data) {
                "0" -> MediaHuber.pickSingleImage(data, jsCallback)
                "1" -> MediaHuber.pickSingleVideo(data, jsCallback)
                "2" -> MediaHuber.takePhoto(null, jsCallback, null)
                "3" -> MediaHuber.recordVideo(null, jsCallback, null)
            }
        } else {
            var resolved = false
            PermissionUtils.permission(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ).callback { success, _, depended, _ ->
                resolved = true
                if (success) {
                    when (data) {
                        "0" -> MediaHuber.pickSingleImage(data, jsCallback)
                        "1" -> MediaHuber.pickSingleVideo(data, jsCallback)
                        "2" -> MediaHuber.takePhoto(null, jsCallback, null)
                        "3" -> MediaHuber.recordVideo(null, jsCallback, null)
                    }
                } else ThreadUtils.runOnUiThreadDelayed({ ToastUtils2.showToast("权限未授予！") }, 50)
                PermissionHelper.saveRequestFlag(2, success, depended.isNotEmpty())
                PermissionHelper.removePermissionCover(ActivityUtils.getTopActivity())
            }.request()
            ThreadUtils.runOnUiThreadDelayed({
                if (!resolved) PermissionHelper.showPermissionCover(ActivityUtils.getTopActivity(), 2)
            }, 500)
        }
    }

    /**
     * Reply shape for executeScheme. Gson serializes the private code and msg fields by their
     * names.
     */
    class ExecuteResult(private val code: Int, private val msg: String?) {
        /**
         * Returns null instead of throwing if serialization fails, so the bridge may receive a
         * null reply.
         */
        fun toJson(): String? {
            return try {
                GsonUtils.toJson(this)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Value equality on code and msg: ExecuteResult(1, "Not Found") equals any other instance
         * built from the same two values.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ExecuteResult) {
                return false
            }
            if (code != other.code) {
                return false
            }
            if (msg != other.msg) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = code
            // Consistent with equals: code 1 with a null msg hashes to 31 * 1 + 0 = 31.
            result = 31 * result + (msg?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ExecuteResult(code=$code, msg=$msg)"
        }

        companion object
    }
}
