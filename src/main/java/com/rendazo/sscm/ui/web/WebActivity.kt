/*
 * Hosts one web page in a ProgressWebView and answers the calls that the page's JavaScript makes
 * into native code. init reads the url, title and flags from the intent, builds the page-tracking
 * point, then configures and loads the WebView and lays out the title bar; initData registers the
 * JS handlers, the PayManager and a JavaScript interface. Several bridge calls store state keyed
 * by the current back-forward URL (backDoubleCheckDataMap, interceptBackMap, mBackToHomeList), and
 * onBackPressed reads it to decide whether back is swallowed, confirmed by a dialog, returns home,
 * closes the screen or walks WebView history. payManager is assigned only in initData, so initData
 * has to run before onResume.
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
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qiyukf.unicorn.api.Unicorn
import com.rendazo.android.common.JSMethod
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.AppBottomTabConfigData
import com.rendazo.android.common.data.AppShareReqData
import com.rendazo.android.common.data.ClickEventData
import com.rendazo.android.common.data.LinkTrackData
import com.rendazo.android.common.data.PageTrackPoint
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.data.AppShareBigImageData
import com.rendazo.sscm.data.AppShareDataV2
import com.rendazo.sscm.data.BackDoubleCheckData
import com.rendazo.sscm.data.ShareData
import com.rendazo.sscm.databinding.ActivityWebBinding
import com.rendazo.sscm.entity.ChangeHomeTabData
import com.rendazo.sscm.help.DialogHelper
import com.rendazo.sscm.help.JsHelper
import com.rendazo.sscm.help.WebBridge
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.message.MessageManager
import com.rendazo.sscm.manager.web.WebViewConfigurator
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.pay.PayManager
import com.rendazo.sscm.ui.dialogs.share.AppShareV2Dialog
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.ui.webview.ProgressWebView
import com.rendazo.sscm.ui.webview.WebTokenBridge
import com.rendazo.sscm.util.AnalyticsUtils
import com.rendazo.sscm.util.AppShareHelper
import com.rendazo.sscm.util.PageTracker
import com.rendazo.sscm.util.StatusBarHelper
import com.rendazo.sscm.wxapi.WXUtil
import com.tencent.bugly.crashreport.CrashReport
import app.common.ui.JsonHelper
import app.common.ui.LocationPickDispatcher
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.ViewClickListener
import me.jessyan.autosize.AutoSizeConfig
import org.json.JSONObject
import app.ext.ErrorReporter

/**
 * Several of the JS-facing overrides receive a JSON string, parse it with JsonHelper inside
 * try/catch and send failures to ErrorReporter instead of letting them escape into the bridge.
 */
class WebActivity : BaseViewBindingActivity<ActivityWebBinding>(), WebBridge {
    /**
     * Set in onPause and cleared in onResume; handleProcessGone uses it to choose between
     * finish-and-restart while visible and recreate() while paused.
     */
    private var paused = false

    /**
     * Looked up lazily inside the title view; the result is nullable because findViewById returns
     * null when the id is absent, so every use goes through a safe call.
     */
    private val mBackImageViewLazy: Lazy<ImageView?> =
        lazy { mBinding.titleView.findViewById(com.qiyukf.unicorn.R.id.iv_back) }
    private val mBackImageView: ImageView? get() = mBackImageViewLazy.value

    private val mRightImageViewLazy: Lazy<ImageView?> =
        lazy { mBinding.titleView.findViewById(com.qiyukf.unicorn.R.id.iv_right) }
    private val mRightImageView: ImageView? get() = mRightImageViewLazy.value

    /**
     * Filled by clearHistory with either a plain URL or a "my-" prefixed URL; onBackPressed checks
     * the current URL against both forms and clears the whole list on any match.
     */
    var mBackToHomeList = mutableListOf<String>()

    /**
     * Holds the full-screen view handed over through showCustomView; while customView is non-null,
     * a back press only hides it.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private var customView: View? = null
    /**
     * Maps a URL to raw BackDoubleCheckData JSON set by backDoubleCheck; an entry is removed as
     * soon as the user taps either dialog button.
     */
    private val backDoubleCheckDataMap = HashMap<String, String>()
    /**
     * Maps a URL to the always flag from interceptBack: true keeps swallowing every back press on
     * that URL, false swallows one press and is then removed.
     */
    private val interceptBackMap = HashMap<String, Boolean>()

    private var url: String? = "" //页面地址
    private var title: String? = "" //页面标题
    /**
     * Kept as a string: only the exact value "true" enables the auth user agent and skips
     * initPageTrackPoint, and a missing extra defaults to "true".
     */
    private var useUserAgent = "true"
    /**
     * Parsed with toBoolean, so only "true" (any case) enables it; fitsSystemWindows also returns
     * this value.
     */
    private var showTitle = false //是否展示titlebar 默认不展示
    /**
     * Filled from the server response in switchSharePicV2 and shown by the title bar's share icon
     * when tapped.
     */
    var appShareData: AppShareDataV2? = null
    /**
     * Built by initPageTrackPoint or replaced by onEventReport; trackPageView reports it and
     * onDestroy sends its leave event.
     */
    private var pageTrackPoint: PageTrackPoint? = null

    private lateinit var payManager: PayManager
    private val handler = Handler()

    // 使用 Activity Result API 替代 startActivityForResult
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            LocationPickDispatcher.dispatchResult(this, result)
        }

    /**
     * 初始化WebView
     */
    private fun initWebView() {
        // The render-process-gone lambda returns true after handleProcessGone, signalling that the
        // loss of the renderer has been handled here.
        mBinding.webView.let { webView ->
            WebViewConfigurator.configure(
                webView = webView,
                activity = this,
                useAuthUserAgent = useUserAgent == "true",
                onRenderProcessGone = { view, detail ->
                    handleProcessGone(view, detail)
                    true
                },
            )
            // Forwards full-screen requests from the WebView's chrome client to this activity,
            // which owns the container the view is added to.
            mBinding.webView.setOnCustomViewListener(object : ProgressWebView.CustomViewListener {
                override fun showCustomView(
                    view: View?,
                    callback: WebChromeClient.CustomViewCallback?,
                ) {
                    this@WebActivity.showCustomView(view, callback)
                }

                override fun hideCustomView() {
                    this@WebActivity.hideCustomView()
                }
            })
            //设置自定义的浏览器颜色风格
            mBinding.progressBar.color = resources.getColor(com.mobile.auth.R.color.colorPrimary)
            mBinding.webView.setProgressBar(mBinding.progressBar)
            // Falls back to an empty string when the intent carried no url extra.
            webView.loadUrl(url ?: "")
            // 设置浏览器加载对话框，在加载返回数据之前会显示
            mBinding.progressBar.start()
        }
    }


    /**
     * 处理双击确认返回问题
     */
    private fun handleBackDoubleCheck(url: String): Boolean {
        // Returns true only when the confirm dialog was shown; missing data or a parse failure
        // returns false so onBackPressed carries on with normal handling. The left button removes
        // the entry, sends "0" to JS and calls onBackPressed again, and because the entry is gone
        // that second pass skips the dialog. The right button removes the entry, sends "1" and
        // stays on the page.
        val backData = backDoubleCheckDataMap[url]
        if (backData.isNullOrEmpty()) {
            return false
        } else {
            try {
                val data =
                    JsonHelper.fromJson(backData, BackDoubleCheckData::class.java)
                // Missing dialog texts become empty strings instead of failing the parse.
                val msg = data.msg ?: ""
                val leftButtonText = data.leftButtonText ?: ""
                val rightButtonText = data.rightButtonText ?: ""
                DialogHelper.showConfirmDialog(
                    this,
                    msg,
                    leftButtonText,
                    rightButtonText,
                    object : DialogHelper.ConfirmDialogListener {
                        override fun onLeftClicked(dialog: Dialog) {
                            dialog.dismiss()
                            backDoubleCheckDataMap.remove(url)
                            mBinding.webView?.callHandler(JSMethod.OnBackValuePressed.method, "0") {}
                            onBackPressed()
                        }

                        override fun onRightClicked(dialog: Dialog) {
                            dialog.dismiss()
                            backDoubleCheckDataMap.remove(url)
                            mBinding.webView?.callHandler(JSMethod.OnBackValuePressed.method, "1") {}
                        }
                    }
                ).show()
                return true
            } catch (ex: Throwable) {
                ErrorReporter.report(Throwable("onBackDoubleCheck handle failed with url=$url", ex))
                return false
            }
        }
    }

    /**
     * 埋点
     */
    private fun trackPageView() {
        // Stamps the current time, clears any earlier source and mirrors page_id and refId into
        // the intent. A key_track_data parcel is moved into source and then removed from the
        // intent, so the repeated calls from onResume attach it only once.
        pageTrackPoint?.let {
            intent?.putExtra("page_id", it.pageId)
            it.timestamp = System.currentTimeMillis()
            it.source = null

            intent?.extras?.run {
                if (it.refId != null) {
                    intent?.putExtra("key_ref_id", it.refId)
                }
                if (containsKey("key_track_data")) {
                    it.source = getParcelable<LinkTrackData>("key_track_data")
                    intent?.removeExtra("key_track_data")
                }
            }
            PageTracker.track(it)
        }
    }

    /**
     * Js调用是否支持返回
     */
    override fun interceptBack(always: Boolean) {
        // Keyed by getCurrentUrl, so the flag applies only while that history entry is current.
        LogUtils.log("interceptBack with always=${always}")
        val url = getCurrentUrl()
        interceptBackMap[url] = always
    }

    override fun onUploadClickEvent(data: String) {
        LogUtils.log("onUploadClickEvent with data=${data}")
        try {
            val clickEventData: ClickEventData =
                JsonHelper.fromJson(data, ClickEventData::class.java)
            ClickEventManager.upload(
                pageId = clickEventData.pageId,
                refId = clickEventData.refId,
                moduleId = clickEventData.moduleId,
                btnId = clickEventData.btnId
            )
        } catch (ex: Throwable) {
            ErrorReporter.report(Throwable("onUploadClickEvent error with data=${data}", ex))
        }
    }

    /**
     * Js调用退出
     *
     * @param url 跳转地址
     */
    override fun clearHistory(url: String) {
        val currentUrl = getCurrentUrl()
        LogUtils.log("clearHistory with url=${url}, currentUrl=${currentUrl}")
        // Only the literal "my" produces a prefixed entry: with current URL "A",
        // clearHistory("my") stores "my-A" and any other argument stores "A".
        val targetUrl = if (url == "my") "$url-$currentUrl" else currentUrl
        mBackToHomeList.add(targetUrl)
    }

    override fun onEventReport(data: String) {
        LogUtils.log("onEventReport with data=${data}")
        try {
            // data is a non-null String here, so this only stops empty input.
            if (data.isNullOrEmpty()) return
            val pageTrackPoint =
                JsonHelper.fromJson(data, PageTrackPoint::class.java)
            this.pageTrackPoint = pageTrackPoint
            trackPageView()
        } catch (ex: Throwable) {
            ErrorReporter.report(Throwable("onEventReport with data=${data}", ex))
            // Cleared on failure so onDestroy does not send a leave event for a point that failed
            // to parse.
            this.pageTrackPoint = null
        }
    }

    /**
     * 获取当前页面url的相对路径
     */
    private fun getRelativeUrl(): String {
        // Prefers the WebView's live URL and falls back to the intent url; with HttpUtils.webUrl
        // "W" and url "W#/list" the result is "#/list", and any URL outside that prefix or any
        // error gives "".
        return try {
            val url = mBinding.webView.url ?: this.url
            if (!url.isNullOrEmpty() && url.startsWith(HttpUtils.webUrl)) {
                url.substring(HttpUtils.webUrl.length, url.length)
            } else {
                ""
            }
        } catch (ex: Throwable) {
            ""
        }
    }

    private fun handleProcessGone(view: ProgressWebView?, detail: RenderProcessGoneDetail?) {
        try {
            // The new intent carries the same extras, so the restarted screen loads the same url
            // with the same flags.
            val tmpIntent = Intent(this@WebActivity, WebActivity::class.java)
            intent?.extras?.let {
                tmpIntent.putExtras(it)
            }
            // While visible, the screen is finished and started afresh; while paused it is
            // recreated in place.
            if (!paused) {
                finish()
                startActivity(tmpIntent)
            } else {
                recreate()
            }
        } catch (ex: Throwable) {
            ErrorReporter.report(Throwable("handleProcessGoneSituation error", ex))
        }
    }

    /**
     * The view is added to mBinding.container, and the callback is kept so hideCustomView can tell
     * the chrome client it was dismissed.
     */
    private fun showCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        try {
            customView = view
            customViewCallback = callback
            view?.let {
                mBinding.container.addView(view)
            }
        } catch (ex: Throwable) {
            ErrorReporter.report(Throwable("showCustomView error", ex))
        }
    }

    private fun hideCustomView() {
        try {
            mBinding.container.removeAllViews()
            customViewCallback?.onCustomViewHidden()
        } catch (ex: Throwable) {
            ErrorReporter.report(Throwable("hideCustomView error", ex))
        }
        // Reset outside the try so the custom-view state clears even when removing the view or
        // calling the callback throws.
        customViewCallback = null
        customView = null
    }

    /**
     * The share icon starts hidden until switchSharePicV2 shows it, and a tap does nothing while
     * appShareData is null.
     */
    private fun initTitle() {
        mBinding.titleView
            .setBackAction(this@WebActivity)
            .setTitle(title ?: "")
            .setBackVisible(true)
            .setRightIcon(R.mipmap.ic_share_actionbar, object : ViewClickListener {
                override fun onViewClick(view: View) {
                    LogUtils.log("Share button click=${appShareData}")
                    appShareData?.let {
                        AppShareV2Dialog.showDialog(this@WebActivity, it)
                    }
                }
            })
            .setRightVisible(false)
        try {
            // With the title shown, the WebView is pinned below the title bar and its top-to-top
            // constraint is unset (-1). Otherwise the title overlays the page with a top margin of
            // 36 × initDensity px, for example 108 px at density 3.
            if (showTitle) {
                (mBinding.webView.layoutParams as ConstraintLayout.LayoutParams).run {
                    topToBottom = mBinding.titleView.id
                    topToTop = -1
                    mBinding.webView.layoutParams = this
                }
            } else {
                (mBinding.titleView.layoutParams as ConstraintLayout.LayoutParams).run {
                    val defaultDensity = AutoSizeConfig.getInstance().initDensity
                    topMargin = (36f * defaultDensity).toInt()
                    mBinding.titleView.layoutParams = this
                }
            }
        } catch (ex: Throwable) {
            ErrorReporter.report(Throwable("Web initTitle error", ex))
        }
    }

    /**
     * Stored per current URL and used on the next back press on that page.
     */
    override fun backDoubleCheck(data: String) {
        LogUtils.log("backDoubleCheck with data=${data}")
        val url = getCurrentUrl()
        backDoubleCheckDataMap[url] = data
    }

    /**
     * Opens the parsed url in an external ACTION_VIEW handler as a new task; a parse failure or a
     * missing handler shows a toast and is reported.
     */
    override fun callDownload(data: String) {
        try {
            val requireShareData =
                JsonHelper.fromJson(data, ShareData::class.java)
            val intent = Intent(Intent.ACTION_VIEW)
            val url = Uri.parse(requireShareData.url)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = url
            startActivity(intent)
        } catch (ex: Throwable) {
            ToastUtils2.show(R.string.default_data_error)
            ErrorReporter.report(Throwable("callDownload failed with data=$data", ex))
        }
    }

    override fun callShare(data: String, function: ShareCallback) {
    }

    /**
     * Replies "true" to JS when parsing and the share request raise no exception, and "false"
     * otherwise.
     */
    override fun callShareV2(data: String, function: ShareCallback) {
        LogUtils.log("callShareV2 with data = $data")
        try {
            val reqData = JsonHelper.fromJson(data, AppShareReqData::class.java)
            AppShareHelper.requestShareV2(this@WebActivity, reqData)
            function.onCallBack("true")
        } catch (ex: Throwable) {
            function.onCallBack("false")
        }

    }

    override fun shareSaaSDemand(data: String, function: ShareCallback) {
        AppShareHelper.shareSaaSDemand(data, function)
    }


    override fun shareBigImageToWX(data: String?, function: ShareCallback?) {
        try {
            val shareData = JsonHelper.fromJson(data, AppShareBigImageData::class.java)
            AppShareHelper.shareBigImage(this, shareData)
        } catch (ex: Throwable) {
            ErrorReporter.report(Throwable("shareBigImageToWX failed with data=$data", ex))
        }
    }

    /**
     * optString returns "" for absent keys, so a missing image, page or orgId makes the call
     * return without sharing.
     */
    override fun shareMiniProgram(data: String, function: ShareCallback) {
        try {
            val json = JSONObject(data)
            val orgId = json.optString("orgId")
            val title = json.optString("title")
            val description = json.optString("description")
            val page = json.optString("page")
            val image = json.optString("image")
            val url = json.optString("url")
            val transaction = json.optString("transaction")
            if (image.isNullOrEmpty() || page.isNullOrEmpty() || orgId.isNullOrEmpty()) {
                return
            }
            // Glide's submit().get() blocks until the bitmap loads, so it runs on the IO
            // dispatcher; an empty url falls back to page.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val future = Glide.with(this@WebActivity).asBitmap().load(image).submit()
                    val resource = future.get()
                    WXUtil.shareMiniProgram(
                        activity = this@WebActivity,
                        orgId = orgId,
                        url = url.ifEmpty { page },
                        title = title,
                        page = page,
                        description = description,
                        bmp = resource,
                        transaction = transaction
                    )
                } catch (ex: Throwable) {
                    ErrorReporter.report(Throwable("shareMiniProgram inner error data=$data", ex))
                }
            }
        } catch (ex: Throwable) {
            ErrorReporter.report(Throwable("shareMiniProgram error data=$data", ex))
        }
    }


    /**
     * Replies to JS with the Unicorn unread count as a decimal string.
     */
    override fun getServiceUnreadCount(data: String, function: ShareCallback) {
        val unreadCount = Unicorn.getUnreadCount()
        function.onCallBack(unreadCount.toString())
    }

    override fun switchSharePic(data: String) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaches the url to crash reports; onDestroy removes it again.
        CrashReport.putUserData(this, "url", url)
    }

    /**
     * "false" hides the share icon at once. Any other value is parsed as the request, and the
     * share data is fetched on the default scope.
     */
    override fun switchSharePicV2(data: String) {
        LogUtils.log("switchSharePicV2 with data=${data}")
        var showSharePic = false
        if ("false" == data) {
            setSharePicVisible(false)
            return
        }
        try {
            val reqData = JsonHelper.fromJson(data, AppShareReqData::class.java)
            CoroutineScopes.getDefaultScope().launch {
                val body = JSONObject().apply {
                    put("id", reqData.id)
                    put("code", reqData.code)
                }
                val dataResult = RetrofitUtil.requestForBaseResponse {
                    HttpUtils.appService.getAppShareData(body.toString())
                }
                withContext(Dispatchers.Main) {
                    // The icon shows only when the response code is 0 and data is non-null; the
                    // request is attached to the data so the share dialog has it.
                    showSharePic = dataResult.code == 0 && dataResult.data != null
                    appShareData = dataResult.data
                    appShareData?.appShareReqData = reqData
                    setSharePicVisible(showSharePic)
                }
            }
        } catch (ex: Exception) {
            showSharePic = false
            setSharePicVisible(false)
        }
    }

    override fun switchNavBar(show: Boolean) {
    }

    /**
     * Only "black" and "white" tint the icons, but every value still reaches setStatusBarMode.
     */
    override fun setStatebarTheme(data: String) {
        LogUtils.log("setStatebarTheme with data=${data}")
        if (data == "black") {
            mBackImageView?.setColorFilter(Color.parseColor("#1D2233"))
            mRightImageView?.setColorFilter(Color.parseColor("#1D2233"))
        } else if (data == "white") {
            mBackImageView?.setColorFilter(Color.WHITE)
            mRightImageView?.setColorFilter(Color.WHITE)
        }
        setStatebarThemeImp(data)
    }

    fun setStatebarThemeImp(data: String?) {
        setStatusBarMode(data)
    }

    override fun fitsSystemWindows(): Boolean {
        return showTitle
    }


    /**
     * JS is told about every press first. A custom view is then closed, an intercepted URL is
     * swallowed, a double-check dialog is shown, a "my-" entry returns to the home screen's Me
     * tab, a plain entry finishes, WebView history goes back, and finally the activity closes.
     */
    override fun onBackPressed() {
        mBinding.webView?.callHandler(JSMethod.OnBackPressed.method, null) {}
        if (customView != null) {
            hideCustomView()
            return
        }
        val url = getCurrentUrl()
        if (interceptBackMap.containsKey(url)) {
            val always = interceptBackMap[url]
            // A non-always intercept is consumed here, so the next press on this URL goes on to
            // the later checks.
            if (always == false) {
                interceptBackMap.remove(url)
            } else {
                //始终拦截Back的情况，不做处理
            }
        } else if (backDoubleCheckDataMap.containsKey(url) && handleBackDoubleCheck(url)) {
            //handle double check, do nothing
        } else {
            // The prefixed form is checked before the plain one; on a match, this screen finishes,
            // MainActivity starts and the tab_position event asks it to select the Me tab.
            if (mBackToHomeList.contains("my" + "-" + url)) {
                mBackToHomeList.clear()
                finish()
                val pair = Pair("", "")
                val homeIntent = Intent(this, MainActivity::class.java)
                homeIntent.putExtra(pair.first, pair.second)
                startActivity(homeIntent)
                LiveEventBus.get<Any>("tab_position")
                    .post(ChangeHomeTabData(AppBottomTabConfigData.TabType.Me.type, null))
            } else if (mBackToHomeList.contains(url)) {
                mBackToHomeList.clear()
                finish()
            } else if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack()
            } else {
                super.onBackPressed()
            }
        }

    }

    /**
     * Reads the current back-forward entry so the keys match what back navigation sees; returns ""
     * when there is no entry.
     */
    private fun getCurrentUrl(): String {
        val list = mBinding.webView.copyBackForwardList()
        return list.getItemAtIndex(list.currentIndex)?.url ?: ""
    }

    override fun switchBackPic(data: Boolean) {
        LogUtils.log("switchBackPic=${data}")
        setTitleBackVisible(data)
    }

    private fun setTitleBackVisible(data: Boolean?) {
        // A null value defaults to visible.
        mBinding.titleView.setBackVisible(data ?: true)
    }

    /**处理js调用原生，刷新分享按钮状态**/
    fun setSharePicVisible(isVisible: Boolean) {
        mBinding.titleView.setRightVisible(isVisible)
    }

    /**
     * paused is cleared before anything else; the pay status check needs payManager from initData,
     * and trackPageView re-stamps the point on every resume.
     */
    override fun onResume() {
        paused = false
        super.onResume()
        mBinding.webView.onResume()
        payManager.checkPayStatusForWeb(mBinding.webView, this)
        trackPageView()
        mBinding.webView?.callHandler(JSMethod.OnAppResume.method, null) {}
    }

    override fun onPause() {
        paused = true
        super.onPause()
        mBinding.webView.onPause()
    }

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun getViewBinding(): (LayoutInflater) -> ActivityWebBinding = ActivityWebBinding::inflate

    /**
     * 初始化布局
     */
    override fun init() {
        // 注册 LocationPickDispatcher 的 launcher
        LocationPickDispatcher.registerLauncher(this, activityResultLauncher)

        StatusBarHelper.setup(this)

        // Every field read here is used by the calls below: initPageTrackPoint needs url and
        // useUserAgent, and initWebView needs them too.
        url = intent?.getStringExtra("url")
        AnalyticsUtils.trackPageView(url)

        title = intent?.getStringExtra("title")
        useUserAgent =
            intent?.getStringExtra("useUserAgent") ?: "true"
        showTitle =
            intent?.getStringExtra("showTitle")?.toBoolean() ?: false
        LogUtils.log("WebActivity with url=$url, useUserAgent=$useUserAgent, showTitle=$showTitle")
        initPageTrackPoint()
        initWebView()
        initTitle()
        super.init()
    }

    /**
     * 初始化埋点，单点页面是url拼接，其余页面都是相对路径
     */
    private fun initPageTrackPoint() {
        // Skipped when useUserAgent is "true". Three known pages get fixed ids, and every other
        // url is tracked by the relative path from getRelativeUrl.
        if (useUserAgent == "true") return
        url?.run {
            pageTrackPoint = if (contains("static/page/SSCM/useragreement.html")) {
                PageTrackPoint("10003", null, null, System.currentTimeMillis())
            } else if (contains("static/page/SSCM/privacypolicy.html")) {
                PageTrackPoint("10004", null, null, System.currentTimeMillis())
            } else if (contains("#/ipRight")){
                PageTrackPoint("10058", null, null, System.currentTimeMillis())
            } else {
                PageTrackPoint(getRelativeUrl(), null, null, System.currentTimeMillis())
            }
        }
    }

    override fun initData() {
        // Both JsHelper registrations and the configurator's handlers target this WebView, with
        // this activity as the bridge receiving the calls.
        JsHelper.registerFunctionJsMethod(mBinding.webView, this)
        JsHelper.registerCommonJsMethod(mBinding.webView, this)
        WebViewConfigurator.registerJsHandlers(mBinding.webView, this)
        
        // Initialize and register PayManager
        payManager = PayManager().also {
            it.registerPayMethods(mBinding.webView, this)
        }
        // Exposes WebTokenBridge to page scripts under the global name "sscm".
        mBinding.webView.addJavascriptInterface(WebTokenBridge(),"sscm")

        // Connects pay results to this WebView so they can be passed back to the page.
        payManager.observeWxPayResult(this,WeakReference(mBinding.webView).get() as ProgressWebView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 提交离开页面事件
        pageTrackPoint?.run {
            MessageManager.uploadLeavePage(this.pageId, this.refId)
        }

        handler.removeCallbacksAndMessages(null)
        CrashReport.removeUserData(this, "url")
        // Detaches the chrome client and clears the WebView's views, cache and history before
        // destroying it, then drops its visibility and render-process-gone listeners.
        mBinding.webView?.let { webView ->
            webView.webChromeClient = null
            webView.removeAllViews()
            webView.clearCache(true)
            webView.clearHistory()
            webView.destroy()
            webView.setWebViewVisibleListener(null)
            webView.setOnRenderProcessGoneCallback(null)
        }
    }

    override fun ready() {
    }


}
