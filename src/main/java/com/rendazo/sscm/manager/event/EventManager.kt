/*
 * Asks the server whether an event popup is due for a user action (invitation, share or register)
 * and shows it either as an image dialog or as a top popup view. Each request runs in the calling
 * activity's lifecycleScope, after an optional delay, and its payload goes to handleEventPopData.
 * That method picks the host activity, which is either the current page or MainActivity taken from
 * the activity stack, and then dispatches on the template type. The dialog path loads the picture
 * first and uses an Intent extra on the host activity to stop a second dialog from stacking on it.
 * checkLink separately fetches a link and hands it to AppRouter.
 */
package com.rendazo.sscm.manager.event

import app.activity.ActivityStackHolder
import android.app.Activity
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.data.EventPopData
import com.rendazo.sscm.data.EventType
import com.rendazo.sscm.data.HomeTopPopData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.message.MessageManager
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.dialogs.EventDialog
import com.rendazo.sscm.ui.main.MainActivity
import com.rendazo.sscm.ui.view.TopPopupView
import imageloader.ImageLoader
import app.common.ui.JsonHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.ext.ErrorReporter

@Keep
object EventManager {

    /**
     * Intent extra key used as a per-activity flag that an event dialog is on screen; it is set
     * just before show and removed when the dialog is dismissed.
     */
    private const val KEY_DIALOG_SHOWING = "event_pop_dialog_showing"

    fun checkInviteFriendEvent(activity: ComponentActivity) {
        checkEvent(activity, EventType.INVITATION)
    }

    fun checkShareReportEvent(activity: ComponentActivity) {
        checkEvent(activity, EventType.SHARE)
    }

    fun checkRegisterEvent(activity: ComponentActivity, requestDelayTimeMillis: Long = 0) {
        checkEvent(activity, EventType.REGISTER, requestDelayTimeMillis)
    }

    /**
     * Running in lifecycleScope ties the delay and the request to the activity, so the coroutine
     * is cancelled if the activity is destroyed first; the try covers only launching the
     * coroutine.
     */
    private fun checkEvent(activity: ComponentActivity, eventType: EventType, requestDelayTimeMillis: Long = 0) {
        try {
            activity.lifecycleScope.launch {
                if (requestDelayTimeMillis > 0) {
                    delay(requestDelayTimeMillis)
                }
                val params = JSONObject()
                params.put("actionType", eventType.typeName)
                params.put("deviceType", 1)
                val result = RetrofitUtil.requestForBaseResponse {
                    HttpUtils.appService.getPop(params.toString())
                }
                // A null payload makes handleEventPopData return without showing anything.
                handleEventPopData(activity, result.data)
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("checkEvent failed with eventType=${eventType}", t))
        }
    }

    fun checkLink(activity: ComponentActivity, requestDelayTimeMillis: Long = 0) {
        // Nothing is opened when the response carries no link data.
        activity.lifecycleScope.launch {
            if (requestDelayTimeMillis > 0) {
                delay(requestDelayTimeMillis)
            }
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.checkLink()
            }
            if (result.data != null) {
                AppRouter.openLink(activity, result.data)
            }
        }
    }

    fun handleEventPopData(activity: Activity?, data: EventPopData?) {
        if (activity == null) return
        if (data == null) return
        LogUtils.log("handleEventPopData with pageId=${activity.intent?.getStringExtra("page_id")}，refId=${activity.intent?.getStringExtra("key_ref_id")}")
        val msgPageConfigData = MessageManager.getPageConfig()
        LogUtils.log("handleEventPopData with msgPageConfigData=${JsonHelper.toJsonSafely(msgPageConfigData)}")
        // Fall back to MainActivity unless the current page is allowed to show the popup
        val mainActivity = ActivityStackHolder.getInstance().stack.getActivity(MainActivity::class.java)
        // Traced: an empty page_id gives MainActivity; page_id "a" with config pageIds ["b"] gives
        // MainActivity; a null config or a missing dialogDisplay makes the check yield null rather
        // than false, so the current activity is kept. If MainActivity is not in the stack, the
        // handlers receive null and return.
        val realActivity = if (activity.intent?.getStringExtra("page_id").isNullOrEmpty()) {
            mainActivity
        } else if (msgPageConfigData?.dialogDisplay?.pageIds?.contains(activity.intent?.getStringExtra("page_id")) == false) {
            mainActivity
        } else {
            activity
        }
        // Template types other than these three are ignored.
        if (data.templateType == EventPopData.TYPE_EVENT_DIALOG) {
            this.handleDialogEventPopData(realActivity, data)
        } else if (data.templateType == EventPopData.TYPE_EVENT_TEXT || data.templateType == EventPopData.TYPE_EVENT_TOP_IMAGE) {
            this.handleTextEventPopData(realActivity, data, data.templateType == EventPopData.TYPE_EVENT_TOP_IMAGE)
        }
    }

    private fun handleDialogEventPopData(activity: Activity?, data: EventPopData?) {
        if (activity == null) return
        if (data == null) return

        // The dialog waits for the bitmap, so a failed image load means no popup at all.
        ImageLoader.loadBitmap(activity, data.pictureUrl, object : ImageLoader.ImageLoadCallback {
            override fun onSuccess(url: String?, bitmap: Bitmap) {
                this@EventManager.onDisplayEventPop(activity, data, bitmap)
            }

            override fun onFailure(url: String?, e: Throwable?) {
            }
        })
    }

    private fun onDisplayEventPop(activity: Activity, data: EventPopData?, bitmap: Bitmap?) {
        try {
            // The load callback can arrive after the activity has finished, so the dialog is shown
            // only while it is still alive.
            if (ActivityStackHolder.isAlive(activity)) {
                if (bitmap == null || bitmap.isRecycled) {
                    return
                }
                // A dialog already open on this activity wins, and the new pop is dropped.
                if (activity.intent?.hasExtra(KEY_DIALOG_SHOWING) == true) {
                    LogUtils.log("event dialog is showing, now return")
                    return
                }
                val dialog = EventDialog(activity, data, bitmap)
                dialog.setDismissListener(object : EventDialog.OnDismissListener {
                    override fun onDismiss() {
                        LogUtils.log("Event dialog dismiss")
                        try {
                            // The flag is cleared on the dialog's owner activity, so the next
                            // event can show again.
                            dialog.ownerActivity?.intent?.removeExtra(KEY_DIALOG_SHOWING)
                        } catch (e: Throwable) {
                            ErrorReporter.report(Throwable("Event dialog remove KEY_DIALOG_SHOWING error", e))
                        }
                    }
                })
                // save showing status into Intent
                activity.intent?.putExtra(KEY_DIALOG_SHOWING, true)
                dialog.show()
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("checkEvent loadBitmap onResourceReady handle failed", e))
        }

    }

    private fun handleTextEventPopData(activity: Activity?, data: EventPopData?, onlyImage: Boolean = false) {
        if (activity != null && data != null) {
            val homeTopPopData = HomeTopPopData(data.title, data.content, data.pictureUrl, data.link)
            // onlyImage is true only for the top-image template.
            TopPopupView(activity.applicationContext).show(homeTopPopData, activity, onlyImage)
        }
    }
}
