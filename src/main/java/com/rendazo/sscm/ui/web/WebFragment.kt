/*
 * Hosts a web page in a WebView and acts as the native side of its JS bridge. The page's JS calls
 * the WebBridge overrides here to share content, report page views and clicks, change title-bar
 * and status-bar styling, and set per-page back-button rules. Those rules live in three
 * collections, keyed by the URL of the WebView's current history entry at the moment of the call,
 * and onBackPressed consults them in a fixed order. Setup runs through initView (bridge and pay
 * handlers) and initData (arguments, tracking, WebView load, title bar), and teardown runs through
 * onDestroy and onDestroyView.
 */
package com.rendazo.sscm.ui.web

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qiyukf.unicorn.api.Unicorn
import com.rendazo.android.common.JSMethod
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.data.AppBottomTabConfigData
import com.rendazo.android.common.data.AppShareReqData
import com.rendazo.android.common.data.ClickEventData
import com.rendazo.android.common.data.LinkTrackData
import com.rendazo.android.common.data.PageTrackPoint
import com.rendazo.android.common.utils.CoroutineUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.data.AppShareBigImageData
import com.rendazo.sscm.data.AppShareDataV2
import com.rendazo.sscm.data.BackDoubleCheckData
import com.rendazo.sscm.data.ShareData
import com.rendazo.sscm.entity.ChangeHomeTabData
import com.rendazo.sscm.help.DialogHelper
import com.rendazo.sscm.help.WebBridge
import com.rendazo.sscm.help.JsHelper
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.message.MessageManager
import com.rendazo.sscm.manager.web.WebViewConfigurator
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.pay.PayManager
import com.rendazo.sscm.ui.dialogs.share.AppShareV2Dialog
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.ui.webview.WebTokenBridge
import com.rendazo.sscm.ui.webview.ProgressWebView
import com.rendazo.sscm.util.AnalyticsUtils
import com.rendazo.sscm.util.AppShareHelper
import com.rendazo.sscm.util.PageTracker
import com.rendazo.sscm.util.StatusBarUtils
import com.rendazo.sscm.wxapi.WXUtil
import com.tencent.bugly.crashreport.CrashReport
import app.permission.GsonUtils
import listeners.ViewClickListener
import k7.FragmentWebBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.AutoSizeConfig
import org.json.JSONObject
import java.lang.ref.WeakReference
import app.ext.ErrorReporter
import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback

class WebFragment : BaseFragment(), WebBridge {
    override fun getLayoutId(): Int {
        return R.layout.fragment_web
    }

    override fun createView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here and is lateinit, so every member that touches binding or
        // the lazy title-bar views must run after createView.
        binding = FragmentWebBinding.inflate(layoutInflater)
        return binding.root
    }

    private lateinit var binding: FragmentWebBinding
    private lateinit var payManager: PayManager
    private var url: String? = ""
    private var title: String? = ""
    /**
     * Kept as a string rather than a Boolean: only the exact value "true" counts as true, both in
     * resolvePageTrackPoint and when initWebView configures the WebView.
     */
    private var useUserAgent = "true" // 是否使用UA
    /**
     * Set from the "force_hide_back" argument; when true, setBackPicVisible ignores every request
     * from the page to show or hide the back button.
     */
    private var forceHideBack = false
    private var showTitle = false // 是否显示标题
    /**
     * The page-view record that trackPageView sends on each resume and that onDestroy reports as
     * the page left; a null value disables both.
     */
    private var trackPoint: PageTrackPoint? = null

    /**
     * Filled only by a successful switchSharePicV2 request, and read by the title bar's share
     * button; while it is null, tapping that button does nothing.
     */
    private var shareData: AppShareDataV2? = null

    private val backImageView: ImageView by lazy {
        binding.titleView.findViewById(R.id.iv_back)
    }

    private val rightImageView: ImageView by lazy {
        binding.titleView.findViewById(R.id.iv_right)
    }

    /**
     * Holds history-entry URLs, plus "my-"-prefixed keys from clearHistory; a back press on a
     * matching page closes the host activity and empties the whole list.
     */
    private var clearHistoryUrls = mutableListOf<String>()
    /**
     * Maps a history-entry URL to the raw confirmation JSON sent by the page;
     * handleBackDoubleCheck parses it only when back is pressed on that entry.
     */
    private val backDoubleCheckMap = hashMapOf<String, String>()
    /**
     * true means back is always swallowed on that URL; false means it is swallowed once, after
     * which the entry is removed.
     */
    private val interceptBackMap = hashMapOf<String, Boolean>()

    /**
     * 解析页面埋点参数
     */
    private fun resolvePageTrackPoint() {
        // When the user agent is enabled (the default), no track point is assigned here, so
        // trackPoint stays null until the page calls onEventReport.
        if (useUserAgent == "true") {
            return
        }
        // The checks run in order and the first substring match wins; any other URL falls through
        // to a point whose pageId is relativeUrl, which is "" when the URL does not start with
        // HttpUtils.webUrl.
        url?.let {
            if (it.contains("static/page/SSCM/useragreement.html")) {
                trackPoint = PageTrackPoint(
                        "10003", null, null, System.currentTimeMillis()
                )
                return
            }
            if (it.contains("static/page/SSCM/privacypolicy.html")) {
                trackPoint = PageTrackPoint(
                        "10004", null, null, System.currentTimeMillis()
                )
                return
            }

            if (it.contains("#/ipRight")) {
                // 知识产权
                trackPoint = PageTrackPoint(
                        pageId = "10058",
                        refId = null,
                        extra = null,
                        timestamp = System.currentTimeMillis()
                )
                return
            }
            trackPoint = PageTrackPoint(
                    pageId = relativeUrl,
                    refId = null,
                    extra = null,
                    timestamp = System.currentTimeMillis()
            )
        }
    }

    override fun initView() {
        //注册js供网页调用
        JsHelper.registerFunctionJsMethod(binding.webView, this)
        JsHelper.registerCommonJsMethod(binding.webView, activity)
        payManager = PayManager()
        payManager.registerPayMethods(binding.webView, activity)
        // Through the standard addJavascriptInterface mechanism, page scripts can reach this
        // WebTokenBridge instance as the global object "sscm".
        binding.webView.addJavascriptInterface(WebTokenBridge(), "sscm")
        payManager.observeWxPayResult(this, WeakReference(binding.webView).get())
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtils.setImmersive(activity)
        binding.titleView.setBackVisible(false)
        url = arguments?.getString("url")
        AnalyticsUtils.trackPageView(url)
        title = arguments?.getString("title")
        forceHideBack = arguments?.getBoolean("force_hide_back") ?: false
        // A missing argument keeps the default "true". showTitle is true only for a string that
        // toBoolean accepts, such as "true" or "TRUE".
        useUserAgent = arguments?.getString("useUserAgent") ?: "true" // 默认使用UA
        showTitle = arguments?.getString("showTitle")?.toBoolean() ?: false
        LogUtils.d("WebFragment with url=$url, useUserAgent=$useUserAgent, showTitle=$showTitle")
        // The order matters here: the track point is resolved before initWebView loads the page,
        // so relativeUrl falls back to the url argument if the WebView has no URL yet.
        resolvePageTrackPoint()
        initWebView()
        initTitle()
    }

    /**
     * 当前Url
     */
    private fun getCurrentUrl(): String {
        with(binding.webView) {
            // The history list is a snapshot, and its current entry gives the URL that keys the
            // back-handling maps; if no item is returned at the current index, the key is "".
            val webBackForwardList = copyBackForwardList()
            val historyItem = webBackForwardList.getItemAtIndex(webBackForwardList.currentIndex)
            return historyItem?.url ?: ""
        }

    }

    override fun onFragmentPause() {
        super.onFragmentPause()
    }

    /**
     * 相对于HttpUtils.webUrl的Url, 不以webUrl开头时返回空串
     */
    private val relativeUrl: String
        get() {
            try {
                with(binding.webView) {
                    // Inside with(binding.webView), a bare url refers to the WebView's URL; the
                    // fragment's argument URL is used only when the WebView has none.
                    val pageUrl = url ?: this@WebFragment.url ?: ""
                    if (pageUrl.isNullOrEmpty()) {
                        return ""
                    }
                    // For example, a page URL made of HttpUtils.webUrl followed by "#/ipRight"
                    // yields "#/ipRight", while a URL on another host yields "".
                    return if (pageUrl.startsWith(HttpUtils.webUrl)) {
                        pageUrl.substring(
                                HttpUtils.webUrl.length,
                                pageUrl.length
                        )
                    } else {
                        ""
                    }
                }
            } catch (throwable: Throwable) {
                // ignore
            }
            return ""

        }

    private fun removeCustomView() {
        try {
            binding.customViewContainer.removeAllViews()
            // Calling onCustomViewHidden lets the WebView leave fullscreen video mode after its
            // view has been taken out of the container.
            customViewCallback?.onCustomViewHidden()
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("hideCustomView error", throwable))
        }
        // Both fields are cleared even when removal fails, so onBackPressed stops treating
        // fullscreen as active.
        customViewCallback = null
        customView = null
    }

    override fun backDoubleCheck(data: String) {
        LogUtils.d("backDoubleCheck with data=$data")
        val currentUrl = getCurrentUrl()
        // A later call for the same page replaces the stored JSON; an empty string stored here
        // makes handleBackDoubleCheck return false.
        backDoubleCheckMap[currentUrl] = data
    }

    override fun callDownload(data: String) {
        try {
            // The payload's url field is opened with ACTION_VIEW in the browsable category. A
            // parse failure or a missing activity for the intent shows a toast and is reported
            // instead of crashing.
            val shareData: ShareData = GsonUtils.parseClass(data, ShareData::class.java)
            val intent = Intent(Intent.ACTION_VIEW)
            val url: Uri = Uri.parse(shareData.url)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = url
            startActivity(intent)
        } catch (throwable: Throwable) {
            ToastUtils2.showToast(R.string.getting_shop_info_failed)
            ErrorReporter.report(Throwable("callDownload failed with data=$data", throwable))
        }
    }

    /**
     * 分享
     */
    override fun callShare(
            data: String,
            function: JsCallback
    ) {
        return
    }

    override fun callShareV2(data: String, function: JsCallback) {
        LogUtils.d("callShareV2 with data = $data")
        try {
            val appShareReqData =
                    GsonUtils.parseClass(data, AppShareReqData::class.java)
            AppShareHelper.requestShareV2(activity, appShareReqData)
            function.onCallBack("true")
        } catch (e: Throwable) {
            function.onCallBack("false")
        }
    }

    override fun clearHistory(url: String) {
        val currentUrl = getCurrentUrl()
        LogUtils.d("clearHistory with url=$url, currentUrl=$currentUrl")
        // Passing "my" marks the current page as a route back to the main screen's Me tab. Any
        // other value only closes the host activity, and the value itself is not stored.
        val key: String =
                if ("my" == url) {
                    "$url-$currentUrl"
                } else {
                    currentUrl
                }
        clearHistoryUrls.add(key)
    }

    override fun setStatebarTheme(data: String) {
        LogUtils.d("setStatebarTheme with data=$data")
        setStatusBarMode(data)
        // Only "black" and "white" change the tint of the back and right icons; any other value
        // leaves their tint as it is but still reaches both status-bar calls.
        if (data == "black") {
            backImageView.setColorFilter(android.graphics.Color.parseColor("#1D2233"))
            rightImageView.setColorFilter(android.graphics.Color.parseColor("#1D2233"))
        } else if (data == "white") {
            backImageView.setColorFilter(android.graphics.Color.WHITE)
            rightImageView.setColorFilter(android.graphics.Color.WHITE)
        }
        applyStatusBarMode(data)
    }

    override fun getServiceUnreadCount(data: String, function: JsCallback) {
        // The callback receives the unread count from Unicorn, converted to a decimal string.
        function.onCallBack(Unicorn.getUnreadCount().toString());
    }

    override fun interceptBack(always: Boolean) {
        LogUtils.d("interceptBack with always=$always")
        val currentUrl = getCurrentUrl()
        // Calling again for the same URL overwrites the earlier setting.
        interceptBackMap[currentUrl] = always
    }

    override fun onBackPressed(): Boolean {
        // The page is notified of every back press before any native handling, and its reply is
        // passed to onBackJsResult.
        binding.webView?.callHandler(JSMethod.OnBackPressed.method, null, { data: String ->
            onBackJsResult(data)
        })
        // Checks run in a fixed order: fullscreen video, intercept, double-check, clear-history,
        // WebView history. The first matching rule consumes the press, and false is returned only
        // when none applies.
        if (customView != null) {
            // 隐藏视频时,优先处理
            removeCustomView()
            return true
        }
        val currentUrl = getCurrentUrl()
        // 回退拦截处理
        if (interceptBackMap.containsKey(currentUrl)) {
            // js调用了interceptBack方法
            if (interceptBackMap[currentUrl] == false) {
                interceptBackMap.remove(currentUrl)
            }
            return true
        }
        // 回退二次确认
        if (backDoubleCheckMap.containsKey(currentUrl)) {
            return handleBackDoubleCheck(currentUrl)
        }
        // For a page marked by clearHistory("my"), the host activity is finished, MainActivity is
        // started, and a tab change to the Me tab is posted on the "tab_position" bus.
        if (clearHistoryUrls.contains("my-$currentUrl")) {
            clearHistoryUrls.clear()
            activity?.run { finish() }
            activity?.let {
                val intent = Intent(it, MainActivity::class.java)
                intent.putExtra("", "")
                it.startActivity(intent)
            }
            LiveEventBus.get<Any>("tab_position")
                    .post(
                            ChangeHomeTabData(AppBottomTabConfigData.TabType.Me.type, null)
                    )
            return true
        }
        // A plain clearHistory mark closes the host activity instead of stepping back through the
        // WebView's history.
        if (clearHistoryUrls.contains(currentUrl)) {
            clearHistoryUrls.clear()
            activity?.run { finish() }
            return true
        } else if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return false
    }

    private fun onBackJsResult(data: String) {

    }

    private fun onAppResumeJsResult(data: String) {

    }

    /**
     * 回退二次确认 处理
     */
    private fun handleBackDoubleCheck(currentUrl: String): Boolean {
        val backDoubleCheckData: String? = backDoubleCheckMap[currentUrl]
        // An empty or missing entry returns false, so onBackPressed also returns false and the
        // back press is left to the caller.
        if (backDoubleCheckData.isNullOrEmpty()) {
            return false
        }
        try {
            val data: BackDoubleCheckData =
                    GsonUtils.parseClass(
                            backDoubleCheckData, BackDoubleCheckData::class.java
                    )
            val dialog: Dialog? =
                    activity?.let {
                        DialogHelper.showConfirmDialog(
                                it, data.msg ?: "", data.leftButtonText ?: "", data.rightButtonText
                                ?: "",
                                object : DialogHelper.ConfirmDialogListener {
                                    // The left button drops this page's confirmation and re-runs
                                    // onBackPressed, so the same press continues to the
                                    // clear-history and goBack rules.
                                    override fun onLeftClicked(dialog: Dialog) {
                                        dialog.dismiss()
                                        backDoubleCheckMap.remove(currentUrl)
                                        onBackPressed()
                                    }

                                    // The right button only dismisses the dialog; the entry stays
                                    // in the map, so the next back press shows the dialog again.
                                    override fun onRightClicked(dialog: Dialog) {
                                        dialog.dismiss()
                                    }

                                },
                        )
                    }
            dialog?.show()
            // When the fragment has no activity, no dialog is created, yet the press is still
            // consumed.
            return true
        } catch (throwable: Throwable) {
            ErrorReporter.report(
                    Throwable(
                            "onBackDoubleCheck handle failed with url=$currentUrl", throwable
                    )
            )
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "url" key set here is removed again in onDestroy.
        CrashReport.putUserData(activity, "url", url)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The page-leave report uses whatever trackPoint holds at destruction time, which may be
        // the point sent last by the page through onEventReport.
        trackPoint?.let {
            MessageManager.uploadLeavePage(
                    it.pageId,
                    it.refId
            )
        }
        // Passing a null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        CrashReport.removeUserData(activity, "url")
    }

    override fun onDestroyView() {
        binding.webView?.let {
            try {
                // The chrome client is detached and child views are removed before destroy();
                // after destroy() the WebView must not be used again.
                it.setWebChromeClient(null)
                it.removeAllViews()
                it.clearCache(true)
                it.clearHistory()
                it.destroy()
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("onDestroyView error", e))
            }

        }
        super.onDestroyView()
    }

    /**
     * 页面埋点接口
     *
     * @param data pageId跟refId
     */
    override fun onEventReport(data: String) {
        LogUtils.d("onEventReport with data=$data")
        try {
            // An empty string keeps the current track point. Invalid JSON clears it, which stops
            // both resume tracking and the page-leave report.
            if (data.isNotEmpty()) {
                trackPoint = GsonUtils.parseClass(
                        data, PageTrackPoint::class.java
                )
                trackPageView()
            }
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("onEventReport with data=$data", throwable))
            trackPoint = null
        }
    }

    override fun onFragmentResume() {
        // Every resume records a page view and then tells the page through the OnAppResume JS
        // handler.
        trackPageView()
        binding.webView?.callHandler(
                JSMethod.OnAppResume.method, null, { result -> onAppResumeJsResult(result) }
        )
    }

    private fun trackPageView() {
        trackPoint?.let { point ->
            activity?.intent?.run {
                // The current page id is written into the host activity's intent, where other code
                // reading that intent can pick it up.
                putExtra("page_id", point.pageId)
            }
            // The timestamp is refreshed on every call, and source is reset so it is set only for
            // the view that consumes "key_track_data".
            point.timestamp = System.currentTimeMillis()
            point.source = null
            activity?.intent?.extras?.run {
                point.refId?.let {
                    activity?.intent?.putExtra("key_ref_id", it)
                }
                if (containsKey("key_track_data")) {
                    // The link-tracking data is removed from the intent after it is read, so it is
                    // attached to only one page view.
                    point.source = getParcelable<LinkTrackData>("key_track_data")
                    activity?.intent?.removeExtra("key_track_data")
                }
            }
            PageTracker.track(point)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        // This relies on payManager, which is created in initView, so initView must have run
        // before the first onResume.
        payManager.checkPayStatusForWeb(binding.webView, activity as AppCompatActivity?)
    }

    /**
     * 浏览器全屏显示视频
     */
    private fun showCustomViewInternal(
            view: View?, callback: WebChromeClient.CustomViewCallback?
    ) {
        try {
            // A non-null customView is what tells onBackPressed that fullscreen video is showing;
            // the callback is kept so removeCustomView can end it.
            customView = view
            customViewCallback = callback
            view?.let {
                binding.customViewContainer.addView(it)
            }
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("showCustomView error", throwable))
        }
    }

    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    private var handler = Handler()

    override fun onUploadClickEvent(data: String) {
        LogUtils.d("onUploadClickEvent with data=$data")
        try {
            val clickEventData = GsonUtils.parseClass(data, ClickEventData::class.java)
            ClickEventManager.upload(
                    clickEventData.pageId,
                    clickEventData.refId,
                    clickEventData.moduleId,
                    clickEventData.btnId
            )
        } catch (throwable: Throwable) {
            ErrorReporter.report(
                    Throwable(
                            "onUploadClickEvent error with data=$data", throwable
                    )
            )
        }
    }

    override fun ready() {
    }

    override fun shareMiniProgram(data: String, function: JsCallback) {
        try {
            val jsonObject = JSONObject(data)
            // optString returns "" for missing keys. A missing orgId, page or image makes the
            // method return before anything is shared.
            val userName = jsonObject.optString("orgId")
            val title = jsonObject.optString("title")
            val content = jsonObject.optString("description")
            val path = jsonObject.optString("page")
            val imageUrl = jsonObject.optString("image")
            val bgImgUrl = jsonObject.optString("url")
            val statData = jsonObject.optString("transaction")
            if (imageUrl.isNullOrEmpty()
                    || path.isNullOrEmpty()
                    || userName.isNullOrEmpty()
            ) {
                return
            }
            // Glide's submit().get() blocks until the bitmap is loaded, which is why this runs on
            // Dispatchers.IO. Because it is in lifecycleScope, the work is cancelled with the
            // fragment's lifecycle.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    activity?.let { activity ->
                        val bitmap =
                                Glide.with(activity)
                                        .asBitmap()
                                        .load(imageUrl)
                                        .submit()
                                        .get()
                        WXUtil.shareMiniProgram(
                                activity,
                                userName,
                                bgImgUrl,
                                title,
                                path,
                                content,
                                bitmap,
                                statData
                        )
                    }
                } catch (throwable: Throwable) {
                    ErrorReporter.report(
                            Throwable(
                                    "shareMiniProgram inner error data=$data", throwable
                            )
                    )
                }
            }
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("shareMiniProgram error data=$data", throwable))
        }
    }

    override fun shareBigImageToWX(shareData: String?, function: JsCallback?) {
        try {
            // When the fragment is detached, the method returns silently and nothing is shared.
            val activity = activity ?: return
            val shareBigImageData: AppShareBigImageData =
                    GsonUtils.parseClass(
                            shareData, AppShareBigImageData::class.java
                    )
            AppShareHelper.shareBigImage(activity, shareBigImageData)
        } catch (throwable: Throwable) {
            ErrorReporter.report(
                    Throwable(
                            "shareBigImageToWX failed with data=$shareData", throwable
                    )
            )
        }
    }

    override fun shareSaaSDemand(data: String, function: JsCallback) {
        AppShareHelper.shareSaaSDemand(data, function)
    }

    override fun switchNavBar(isVisible: Boolean) {

    }

    override fun switchBackPic(isVisible: Boolean) {
        LogUtils.d("switchBackPic=$isVisible")
        setBackPicVisible(isVisible)
    }

    /**
     * 是否隐藏返回按钮
     * @param isVisible Boolean?  true 显示 false 隐藏
     */
    private fun setBackPicVisible(isVisible: Boolean?) {
        // Example: with force_hide_back set to true, switchBackPic(true) leaves the button hidden.
        if (forceHideBack) {
            //强制隐藏返回按钮，js去调用无效
            return
        }
        // A null value is treated as visible.
        binding.titleView.setBackVisible(isVisible ?: true)
    }

    override fun switchSharePic(data: String) {

    }


    /**
     * 是否展示分享按钮
     * data为"false"时隐藏；否则按其中的id、code请求分享信息，请求成功且有数据时显示，否则隐藏
     */
    override fun switchSharePicV2(data: String) {
        LogUtils.d("switchSharePicV2 with data=$data")
        var isShow = false
        // Only the exact string "false" hides the button without making a request.
        if (data == "false") {
            setSharePicVisible(false)
            return
        }
        try {
            val appShareReqData =
                    GsonUtils.parseClass(data, AppShareReqData::class.java)
            CoroutineUtils.mainScope.launch {
                val json = JSONObject().apply {
                    put("id", appShareReqData.id)
                    put("code", appShareReqData.code)
                }
                val result = RetrofitUtil.requestForBaseResponse {
                    HttpUtils.getAppService()
                            .getAppShareData(json.toString())
                }
                withContext(Dispatchers.Main) {
                    // The share button appears only when the response has code 0 and non-null
                    // data. The data is kept with its request in shareData, which is what the
                    // title bar's share button uses.
                    isShow = if (result.code == 0 && result.data != null) {
                        true
                    } else {
                        false
                    }
                    shareData = result.data
                    shareData?.appShareReqData = appShareReqData
                    setSharePicVisible(isShow)

                }
            }
        } catch (e: Exception) {
            isShow = false
            setSharePicVisible(isShow)
        }
    }

    /**
     * 进行Webview相关的初始化工作
     */
    private fun initWebView() {
        activity?.run {
            WebViewConfigurator.configure(
                    binding.webView,
                    this,
                    if (useUserAgent == "true") true else false
            )
        }
        // The WebView's fullscreen video requests are routed into customViewContainer, so the back
        // button can close the video through removeCustomView.
        binding.webView.setOnCustomViewListener(object :
                ProgressWebView.CustomViewListener {
            override fun showCustomView(
                    view: View, callback: WebChromeClient.CustomViewCallback?
            ) {
                showCustomViewInternal(view, callback)
            }

            override fun hideCustomView() {
                removeCustomView()
            }

        })
        val progressBar = binding.progressBar
        progressBar.color = resources.getColor(R.color.colorPrimary)
        binding.webView.setProgressBar(progressBar)
        // A null url loads "". The progress bar is attached before the load starts, and start()
        // runs right after it.
        binding.webView.loadUrl(url ?: "")
        progressBar.start()
    }

    private fun setSharePicVisible(isVisible: Boolean) {
        binding.titleView.setRightVisible(isVisible)
    }

    private fun initTitle() {
        activity?.let { fragmentActivity ->
            binding.titleView.setTitle(title ?: "").setRightIcon(R.drawable.icon_share,
                    object : ViewClickListener {
                        override fun onViewClick(v: View) {
                            LogUtils.d("Share button click=$shareData")
                            shareData?.let {
                                AppShareV2Dialog.showDialog(fragmentActivity, it)
                            }
                        }
                    }).setRightVisible(false)
        }
        try {
            if (showTitle) {
                val constraintLayoutParams =
                        binding.webView.layoutParams as ConstraintLayout.LayoutParams
                constraintLayoutParams.topToBottom = binding.titleView.id
                // -1 is ConstraintLayout's UNSET value, so the WebView's top is anchored only
                // below the title bar instead of to the top of the parent.
                constraintLayoutParams.topToTop = -1
                binding.webView.layoutParams = constraintLayoutParams
            } else {
                val constraintLayoutParams =
                        binding.titleView.layoutParams as ConstraintLayout.LayoutParams
                // Without a visible title, the title bar is pushed down by 36 times the AutoSize
                // initial density; at a density of 3.0 that is 108 px.
                constraintLayoutParams.topMargin = (AutoSizeConfig.getInstance().initDensity * 36).toInt()
                binding.titleView.layoutParams = constraintLayoutParams
            }
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("Web initTitle error", throwable))
        }
    }

    fun applyStatusBarMode(mode: String?) {
        if (activity != null) {
            (activity as CommonBaseActivity).apply {
                setStatusBarMode(mode)
            }
        }
    }
}
