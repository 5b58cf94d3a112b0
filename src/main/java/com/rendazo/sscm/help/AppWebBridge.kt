package com.rendazo.sscm.help

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback
import com.qiyukf.unicorn.api.Unicorn
import com.rendazo.android.common.data.ClickEventData
import com.rendazo.android.common.data.PageTrackPoint
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.data.AppShareBigImageData
import com.rendazo.sscm.data.ShareData
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.util.AppShareHelper
import com.rendazo.sscm.util.PageTracker
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import java.lang.ref.WeakReference

class AppWebBridge(activity: AppCompatActivity) : WebBridge {
    private val activityRef = WeakReference<AppCompatActivity>(activity)

    override fun backDoubleCheck(data: String) {
        // NO OP
    }

    override fun callDownload(data: String) {
        try {
            val shareData = JsonHelper.fromJson(data, ShareData::class.java)
            val action = Intent.ACTION_VIEW
            val uri = Uri.parse(shareData.url)
            val intent = Intent(action).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addCategory(Intent.CATEGORY_BROWSABLE)
                this.data = uri
            }
            activityRef.get()?.startActivity(intent)
        } catch (throwable: Throwable) {
            ToastUtils2.show(R.string.app_network_error)
            ErrorReporter.report(Throwable("callDownload failed with data=$data", throwable))
        }
    }

    override fun callShare(data: String, function: ShareCallback) {
        // NO OP
    }

    override fun callShareV2(data: String, function: ShareCallback) {
        // NO OP
    }

    override fun clearHistory(url: String) {
        // NO OP
    }

    override fun getServiceUnreadCount(data: String, function: ShareCallback) {
        function.onCallBack(Unicorn.getUnreadCount().toString())
    }

    override fun interceptBack(enabled: Boolean) {
        // NO OP
    }

    private var pageTrackPoint: PageTrackPoint? = null

    private fun trackPage() {
        pageTrackPoint?.let { point ->
            activityRef.get()?.intent?.putExtra("page_id", point.pageId)
            point.timestamp = System.currentTimeMillis()
            point.source = null
            activityRef.get()?.intent?.extras?.let { bundle ->
                if (point.refId != null) {
                    bundle.putString("key_ref_id", point.refId)
                }
                if (bundle.containsKey("key_track_data")) {
                    point.source = bundle.getParcelable("key_track_data")
                    bundle.remove("key_track_data")
                }
            }
            PageTracker.track(pageTrackPoint)
        }
    }

    override fun onEventReport(data: String) {
        LogUtils.log("onEventReport with data=$data")
        data.run {
            try {
                if (isEmpty()) {
                    return@run
                }
                pageTrackPoint = JsonHelper.fromJson(data, PageTrackPoint::class.java)
                trackPage()
            } catch (throwable: Throwable) {
                ErrorReporter.report(Throwable("onEventReport with data=$data", throwable))
                pageTrackPoint = null
            }
        }
    }

    override fun onUploadClickEvent(data: String) {
        LogUtils.log("onUploadClickEvent with data=$data")
        data.let {
            try {
                val clickEventData = JsonHelper.fromJson(data, ClickEventData::class.java)
                ClickEventManager.upload(
                    pageId = clickEventData.pageId,
                    refId = clickEventData.refId,
                    moduleId = clickEventData.moduleId,
                    btnId = clickEventData.btnId
                )
            } catch (throwable: Throwable) {
                ErrorReporter.report(Throwable("onUploadClickEvent error with data=$data", throwable))
            }
        }
    }

    override fun ready() {
        // NO OP
    }

    override fun setStatebarTheme(data: String) {
        // NO OP
    }

    override fun shareBigImageToWX(data: String?, callback: ShareCallback?) {
        try {
            val activity = activityRef.get() ?: return
            val shareBigImageData = JsonHelper.fromJson(data, AppShareBigImageData::class.java)
            AppShareHelper.shareBigImage(activity, shareBigImageData)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("shareBigImageToWX failed with data=$data", e))
        }
    }

    override fun shareMiniProgram(data: String, function: ShareCallback) {
        // NO OP
    }

    override fun shareSaaSDemand(data: String, function: ShareCallback) {
        AppShareHelper.shareSaaSDemand(data, function)
    }

    override fun switchBackPic(enabled: Boolean) {
        // NO OP
    }

    override fun switchNavBar(enabled: Boolean) {
        // NO OP
    }

    override fun switchSharePic(data: String) {
        // NO OP
    }

    override fun switchSharePicV2(data: String) {
        // NO OP
    }
}
