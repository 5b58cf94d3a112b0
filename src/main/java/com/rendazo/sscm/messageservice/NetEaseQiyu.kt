package com.rendazo.sscm.messageservice

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.OnMessageItemClickListener
import com.qiyukf.unicorn.api.QuickEntry
import com.qiyukf.unicorn.api.QuickEntryListener
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.YSFUserInfo
import com.qiyukf.unicorn.api.customization.input.ActionListProvider
import com.qiyukf.unicorn.api.customization.input.InputPanelOptions
import com.qiyukf.unicorn.api.event.EventProcessFactory
import com.qiyukf.unicorn.api.event.SDKEvents
import com.qiyukf.unicorn.api.event.UnicornEventBase
import com.qiyukf.unicorn.api.event.UnicornEventType
import com.qiyukf.unicorn.api.event.entry.ConnectionStaffResultEntry
import com.rendazo.android.common.utils.LogUtils
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's entry to QiYu (NetEase) customer service: set-up after the privacy agreement, the
 * user's profile, opening the chat page, and the SDK's events forwarded to the listeners added here.
 */
object NetEaseQiyu {

    private const val APP_KEY = "YOUR_QIYU_APP_KEY"
    private const val DEFAULT_TITLE = "在线客服"
    private const val SOURCE_URI = "sscm://app"

    /** Set by QiYu on the intent of its notification (the notification entrance activity gets it). */
    private const val EXTRA_NOTIFY_CONTENT = "com.qiyukf.nim.EXTRA.NOTIFY_CONTENT"

    private val listeners = CopyOnWriteArrayList<QiyuEventListenerAdapter>()
    private var application: Application? = null
    private var agreementCallback: Any? = null
    private var notificationEntrance: Class<out Activity>? = null
    private var debug = false
    private var actionListProvider: ActionListProvider? = null
    private var lastSource: ConsultSource? = null

    /** The SDK's events; override the ones needed. */
    open class QiyuEventListenerAdapter {
        open fun onStaffConnectionResultEvent(connectionStaffResultEntry: ConnectionStaffResultEntry?) {}
        open fun onQuickEntryClicked(context: Context?, text: String?, entry: QuickEntry?) {}
        open fun onSessionClosed() {}
        open fun onURLClicked(context: Context, url: String) {}
    }

    fun addListener(listener: QiyuEventListenerAdapter) {
        listeners.addIfAbsent(listener)
    }

    /**
     * Hands the SDK its options (quick entries, links in messages and the staff connection result go
     * to the listeners). Runs only after the privacy agreement; [initialize] then starts the SDK.
     */
    fun init(
        application: Application,
        agreementCallback: Any?,
        notificationEntrance: Class<out Activity>,
        debug: Boolean,
    ) {
        this.application = application
        this.agreementCallback = agreementCallback
        this.notificationEntrance = notificationEntrance
        this.debug = debug
        Unicorn.init(application, APP_KEY, createOptions(), null)
    }

    fun initialize() {
        Unicorn.initSdk()
        LogUtils.i("qiyu initialized=${Unicorn.isInit()}")
    }

    private fun createOptions(): YSFOptions {
        return YSFOptions().apply {
            quickEntryListener = QuickEntryListener { context, shopId, quickEntry ->
                listeners.forEach { it.onQuickEntryClicked(context, shopId, quickEntry) }
            }
            onMessageItemClickListener = OnMessageItemClickListener { context, url ->
                listeners.forEach { it.onURLClicked(context, url) }
            }
            inputPanelOptions = InputPanelOptions().apply {
                actionListProvider = this@NetEaseQiyu.actionListProvider
            }
            sdkEvents = SDKEvents().apply {
                eventProcessFactory = EventProcessFactory { eventType ->
                    if (eventType != UnicornEventType.CONNECT_STAFF_RESULT) null
                    else UnicornEventBase<ConnectionStaffResultEntry> { entry, _, _ ->
                        listeners.forEach { it.onStaffConnectionResultEvent(entry) }
                    }
                }
            }
        }
    }

    /** The user's name, avatar and code as QiYu's visitor profile (the code is the visitor id). */
    fun setUserProfile(name: String?, avatar: String?, code: String?) {
        val data = JSONArray()
            .put(JSONObject().put("key", "real_name").put("value", name ?: ""))
            .put(JSONObject().put("key", "avatar").put("value", avatar ?: ""))
        Unicorn.setUserInfo(YSFUserInfo().apply {
            userId = code
            this.data = data.toString()
        })
    }

    fun logout() {
        lastSource = null
        Unicorn.logout()
    }

    /** The input actions of the next chat page. */
    fun setActionListProvider(provider: ActionListProvider?) {
        actionListProvider = provider
        if (application != null) Unicorn.updateOptions(createOptions())
    }

    fun openServiceActivity(context: Context?, source: ConsultSource) {
        if (context == null) return
        lastSource = source
        Unicorn.openServiceActivity(context, source.title ?: DEFAULT_TITLE, source)
    }

    /** Opens the chat with a plain source. */
    fun openService(context: Context?) {
        openServiceActivity(context, ConsultSource(SOURCE_URI, DEFAULT_TITLE, null))
    }

    /** Opens the chat with the last source used, or a plain one. */
    fun openServiceActivityWithCached(context: Context?) {
        val source = lastSource
        if (source == null) openService(context) else openServiceActivity(context, source)
    }

    /** A click on QiYu's notification opens the chat page again. */
    fun checkNotificationIntent(activity: Activity) {
        val intent: Intent = activity.intent ?: return
        if (intent.hasExtra(EXTRA_NOTIFY_CONTENT)) {
            openServiceActivityWithCached(activity)
            intent.removeExtra(EXTRA_NOTIFY_CONTENT)
        }
    }
}
