package com.rendazo.sscm.help

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import com.qiyukf.unicorn.api.Unicorn
import com.rendazo.android.common.data.ClickEventData
import com.rendazo.android.common.data.PageTrackPoint
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.AppShareBigImageData
import com.rendazo.sscm.data.ShareData
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.util.AppShareHelper
import com.rendazo.sscm.util.PageTracker
import app.permission.GsonUtils
import app.ext.ErrorReporter
import java.lang.ref.WeakReference

/**
 * The activity is held weakly so the bridge does not keep it alive; each use re-reads the
 * reference and skips its work when the activity is gone.
 */
class WebBridge(activity: AppCompatActivity) : JsBridge {

    private val activityRef = WeakReference(activity)
    private var pageTrackPoint: PageTrackPoint? = null

    override fun ready() {
    }

    /**
     * Empty data keeps the previous pageTrackPoint and tracks nothing. A parse or tracking failure
     * clears it so a broken point is not reused.
     */
    override fun onEventReport(data: String) {
        LogUtils.log("onEventReport with data=$data")
        try {
            if (data.isNotEmpty()) {
                pageTrackPoint =
                    GsonUtils.parseClass(data, PageTrackPoint::class.java)
                trackPage()
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onEventReport with data=$data", t))
            pageTrackPoint = null
        }
    }

    override fun callShare(data: String, function: JsCallback) {
    }

    override fun getServiceUnreadCount(data: String, function: JsCallback) {
        function.onCallBack(Unicorn.getUnreadCount().toString())
    }

    override fun callDownload(data: String) {
        try {
            val shareData = GsonUtils.parseClass(data, ShareData::class.java)
            val intent = Intent(Intent.ACTION_VIEW)
            val url = Uri.parse(shareData.url)
            // Bad JSON or no app able to handle the url shows a toast and is reported. If the
            // activity is gone, nothing starts and no toast appears.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = url
            activityRef.get()?.startActivity(intent)
        } catch (t: Throwable) {
            ToastHelper.showToast(R.string.tips_app_error_open_fail)
            ErrorReporter.report(Throwable("callDownload failed with data=$data", t))
        }
    }

    override fun callShareV2(data: String, function: JsCallback) {
    }

    override fun shareSaaSDemand(data: String, function: JsCallback) {
        AppShareHelper.shareSaasDemand(data, function)
    }

    /**
     * This is the only method whose data and callback may be null.
     */
    override fun shareBigImageToWX(data: String?, function: JsCallback?) {
        try {
            // When the activity is gone this returns before parsing, and function is never called
            // on any path.
            val activity = activityRef.get() ?: return
            val shareData = GsonUtils.parseClass(
                data,
                AppShareBigImageData::class.java
            )
            AppShareHelper.shareBigImage(activity, shareData)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("shareBigImageToWX failed with data=$data", e))
        }
    }

    override fun shareMiniProgram(data: String, function: JsCallback) {
    }

    override fun setStatebarTheme(data: String) {
    }

    override fun interceptBack(intercept: Boolean) {
    }

    override fun backDoubleCheck(data: String) {
    }

    override fun switchBackPic(show: Boolean) {
    }

    override fun switchSharePic(data: String) {
    }

    override fun switchSharePicV2(data: String) {
    }

    override fun switchNavBar(show: Boolean) {
    }

    override fun clearHistory(url: String) {
    }

    override fun onUploadClickEvent(data: String) {
        LogUtils.log("onUploadClickEvent with data=$data")
        try {
            val clickData = GsonUtils.parseClass(data, ClickEventData::class.java)
            ClickEventManager.upload(
                clickData.pageId,
                clickData.refId,
                clickData.moduleId,
                clickData.btnId
            )
        } catch (t: Throwable) {
            // Failures are only reported; the page gets no error back.
            ErrorReporter.report(Throwable("onUploadClickEvent error with data=$data", t))
        }
    }

    private fun trackPage() {
        pageTrackPoint?.let { point ->
            activityRef.get()?.intent?.putExtra("page_id", point.pageId)
            // The timestamp is set here at report time, replacing any value the page sent.
            point.timestamp = System.currentTimeMillis()
            // Cleared so source comes only from a pending key_track_data extra.
            point.source = null
            activityRef.get()?.intent?.let { intent ->
                // getExtras() returns a copy, so changes go through the intent itself
                intent.extras?.let {
                    // refId is copied into the intent only when the intent already has extras.
                    if (point.refId != null) {
                        intent.putExtra("key_ref_id", point.refId)
                    }
                    if (it.containsKey("key_track_data")) {
                        point.source = it.getParcelable("key_track_data")
                        // Removed after reading so later reports from this page don't carry the
                        // same source again.
                        intent.removeExtra("key_track_data")
                    }
                }
            }
            PageTracker.track(pageTrackPoint)
        }
    }
}
