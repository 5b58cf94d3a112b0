package com.rendazo.sscm.push

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.ext.ErrorReporter
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.util.AgreementState
import org.json.JSONObject
import com.tencent.qcloud.tim.tuiofflinepush.OEMPush.OEMPushSetting
import push.PushRegistrar

/**
 * Notifications and Aliyun push of the app: the notification channel, push registration (only
 * after the agreement), the push service for alias/account binding, and routing of a clicked
 * notification's link to the main screen (LiveEventBus "link", which MainActivity hands to
 * AppRouter).
 */
object NotifyManager {

    private const val CHANNEL_ID = "sscm_default"
    private const val CHANNEL_NAME = "消息通知"

    /** A link waiting for the main screen to open it (set before MainActivity is up). */
    var pendingLink: LinkData? = null

    /** Creates the default notification channel (Android 8+). */
    fun init(context: Context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("NotifyManager init failed", e))
        }
    }

    /** Registers with the push service; does nothing before the agreement. */
    fun startPush(context: Context) {
        if (!AgreementState.isAgreed()) return
        try {
            PushServiceFactory.init(context)
            getPushService()?.register(context, object : CommonCallback {
                override fun onSuccess(response: String?) {
                    LogUtils.log("push register onSuccess with response=$response")
                }

                override fun onFailed(errorCode: String?, errorMessage: String?) {
                    ErrorReporter.report(Throwable("push register onFailed with errorCode=$errorCode, errorMessage=$errorMessage"))
                }
            })
            PushRegistrar.registerAll(context.applicationContext as android.app.Application)
            OEMPushSetting().init(context)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("NotifyManager startPush failed", e))
        }
    }

    /** The push service, or null before the agreement (push is not set up then). */
    fun getPushService(): CloudPushService? =
        if (AgreementState.isAgreed()) PushServiceFactory.getCloudPushService() else null

    @get:JvmName("pushServiceOrNull")
    val pushService: CloudPushService? get() = getPushService()

    fun getCloudPushService(): CloudPushService? = getPushService()

    /** Clears what this device showed for the signed-out user. */
    fun logout() {
        try {
            NotificationManagerCompat.from(BaseApplication.getAppContext()).cancelAll()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("NotifyManager logout failed", e))
        }
    }

    fun reset() = logout()

    fun isNotifyEnabled(context: Context): Boolean = areNotificationsEnabled(context)

    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Opens the system notification settings of the app. */
    fun openNotificationSettings(activity: Activity?) {
        val context = activity ?: BaseApplication.getAppContext()
        try {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("openNotificationSettings failed", e))
        }
    }

    /** Asks the user to turn notifications on: the settings page unless they are on already. */
    fun enableNotify(activity: Activity?) {
        if (!areNotificationsEnabled(activity ?: BaseApplication.getAppContext())) {
            openNotificationSettings(activity)
        }
    }

    /** Main screen opened from a notification: its extra map (JSON) carries the link to open. */
    fun handleNotification(extraMap: String?) = routeExtraMap(extraMap)

    /** Aliyun SscmMessageReceiver.onNotificationOpened. */
    fun handleOpened(extraMap: String?) = routeExtraMap(extraMap)

    /** Aliyun popup (vendor channel) click, the extra map as JSON. */
    fun notifyClick(extraMap: String?) = routeExtraMap(extraMap)

    private fun routeExtraMap(extraMap: String?) {
        if (extraMap.isNullOrEmpty()) return
        try {
            val json = JSONObject(extraMap)
            val linkJson = json.optString("link")
            if (linkJson.isNullOrEmpty()) return
            val link = Gson().fromJson(linkJson, LinkData::class.java) ?: return
            LiveEventBus.get("link", LinkData::class.java).post(link)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("NotifyManager route extraMap failed with extraMap=$extraMap", e))
        }
    }
}
