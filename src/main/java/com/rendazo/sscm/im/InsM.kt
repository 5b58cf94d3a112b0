/*
 * Keeps the IM SDK tied to the app. init adds the SDK's unread-total listener, the chat UI's
 * TUICore events and a hook on one-to-one chat pages. checkLogin logs in the account the caller
 * passes. The unread total reaches the UI only through totalUnreadData, which the listener,
 * refreshUnreadCount and logout all post to. Card sends look up the chat view in the top activity,
 * so they work only while a chat page is on top. Event handlers read their inputs from the TUICore
 * param map by fixed keys and drop the event when a key is missing or holds another type.
 */
package com.rendazo.sscm.im

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import app.ext.postLinkEvent
import app.resource.MessageVersion
import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.android.common.data.IMAccountData
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.im.data.CardType
import com.rendazo.sscm.im.data.IntentProductCardData
import com.rendazo.sscm.im.data.ServiceMarketProductCardData
import com.rendazo.sscm.im.data.ShopProductCardData
import com.rendazo.sscm.im.push.OfflineMessageBean
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import org.json.JSONObject

/**
 * The IM manager: logs the account the backend hands out into IM, keeps the unread total for the
 * message tab, sends the app's card messages into the open chat and answers the chat's events
 * (card clicks, the phone-exchange replies).
 */
object InsM {

    /** The unread count over all IM conversations of the login user. */
    val totalUnreadData = MutableLiveData<Long>(0L)

    private var notifyIcon = 0
    private var launchActivity: Class<*>? = null

    /**
     * postValue lets the SDK call this from any thread; observers then get the new total on the
     * main thread.
     */
    private val conversationListener = object : V2TIMConversationListener() {
        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            totalUnreadData.postValue(totalUnreadCount)
        }
    }

    fun init(application: Application, notifyIcon: Int, launchActivity: Class<*>) {
        this.notifyIcon = notifyIcon
        this.launchActivity = launchActivity
        // Each call to init adds this listener, the chat events and the lifecycle callbacks again;
        // nothing in this object removes them.
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
        registerChatEvents()
        // Each one-to-one chat page gets the app's greeting and quick-entry bar when it opens.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
            // This runs after the activity's onCreate, so the content view exists. A page
            // recreated from saved state is skipped, so the set-up runs once for each fresh open.
            override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is TUIC2CChatActivity && savedInstanceState == null) {
                    IMModel.initC2cChatView(activity.findViewById(android.R.id.content), activity.chatInfo)
                }
            }
        })
    }

    /**
     * Logs the account in unless it is already the login user; either way the unread total is
     * read again.
     */
    fun checkLogin(activity: FragmentActivity, account: IMAccountData) {
        val userId = account.account
        val userSig = account.userSig
        // An incomplete account is reported and dropped, and the unread total is left as it was.
        if (userId.isNullOrEmpty() || userSig.isNullOrEmpty()) {
            ErrorReporter.report(Throwable("InsM checkLogin: account or userSig is empty"))
            return
        }
        // When this user is already logged in, no second login is made; only the count is fetched
        // again.
        if (V2TIMManager.getInstance().loginUser == userId) {
            refreshUnreadCount()
            return
        }
        // Login completes asynchronously. On failure it is only reported, so totalUnreadData keeps
        // the previous user's value. The activity serves only as a name in the success log.
        V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtils.info("InsM login success ${activity.javaClass.simpleName}")
                refreshUnreadCount()
            }

            override fun onError(code: Int, desc: String) {
                ErrorReporter.report(Throwable("InsM login failed with code=$code, desc=$desc"))
            }
        })
    }

    fun logout() {
        V2TIMManager.getInstance().logout(null)
        // This is posted without waiting on the SDK logout, whose callback is null, so the tab
        // badge clears at once.
        totalUnreadData.postValue(0L)
    }

    fun openOfflineMessageChat(message: OfflineMessageBean) {
        // There is no card to send here (null), only the chat with the push's sender.
        ImChatNavigator.openChatWithCard(message.sender, message.nickname, null, message.chatType)
    }

    fun sendCard(card: ShopProductCardData) {
        // The label is the prefix plus the card's text. firstText "A" gives "[商铺]A", and a null
        // firstText gives just "[商铺]".
        sendCardMessage(CardType.Shop, "[商铺]${card.firstText ?: ""}", card)
    }

    fun sendIntentProductCard(card: IntentProductCardData) {
        sendCardMessage(CardType.Intent, "[求租信息]${card.title ?: ""}", card)
    }

    fun sendServiceMarketProductCard(card: ServiceMarketProductCardData) {
        sendCardMessage(CardType.ServiceMarket, "[服务]${card.brandName ?: ""}", card)
    }

    private fun refreshUnreadCount() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(count: Long) {
                totalUnreadData.postValue(count)
            }

            override fun onError(code: Int, desc: String) {
                ErrorReporter.report(Throwable("InsM getTotalUnreadMessageCount failed with code=$code, desc=$desc"))
            }
        })
    }

    /**
     * The card goes into the chat on top as a custom message: its version, card type, the text
     * shown for it and the card as JSON content.
     */
    private fun sendCardMessage(type: CardType, text: String, card: Any) {
        try {
            // This returns without sending when the top activity has no chat_layout ChatView, for
            // example when a non-chat page is on top.
            val chatView = ActivityUtils.getTopActivity()?.findViewById<ChatView>(R.id.chat_layout) ?: return
            val data = JSONObject().apply {
                put("version", MessageVersion.VERSION)
                put("cardType", type.type)
                put("text", text)
                // The card is serialized separately and nested under "content", beside the version
                // and type fields the receiver reads.
                put("content", JsonHelper.toJsonSafely(card))
            }.toString()
            chatView.sendMessage(ChatMessageBuilder.buildCustomMessage(data, text, text.toByteArray()), false)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("InsM sendCardMessage error", e))
        }
    }

    private fun registerChatEvents() {
        // One handler serves all five card kinds. It takes the clicked message's JSON from
        // "eventSSCMParam", turns its "link" object into LinkData and posts it as a link event. A
        // missing parameter or link ends it quietly, and parse errors are reported.
        val cardClick = TUICore.ITUINotification { _, _, param ->
            try {
                val content = param?.get("eventSSCMParam") as? String ?: return@ITUINotification
                val link = JSONObject(content).optJSONObject("link") ?: return@ITUINotification
                (JsonHelper.fromJson(link.toString(), LinkData::class.java) as? LinkData)?.postLinkEvent()
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("InsM message click error", e))
            }
        }
        // The sub-keys come out as "eventSSCMMessageClickShop", "eventSSCMMessageClickBrand" and
        // so on, one registration for each card kind.
        listOf("Shop", "Brand", "Intent", "QA", "ServiceMarket").forEach {
            TUICore.registerEvent("eventSSCMMessageClick", "eventSSCMMessageClick$it", cardClick)
        }
        TUICore.registerEvent("eventSSCMC2CChatChangePhoneAgree", "eventSSCMC2CChatChangePhoneAgreeSub") { _, _, param ->
            changePhoneReply(param, true)
        }
        TUICore.registerEvent("eventSSCMC2CChatChangePhoneReject", "eventSSCMC2CChatChangePhoneRejectSub") { _, _, param ->
            changePhoneReply(param, false)
        }
    }

    private fun changePhoneReply(param: Map<String, Any>?, agree: Boolean) {
        // The four params are the message, its adapter, its position and a context. If any of them
        // is absent or of another type, the reply is dropped.
        val msg = param?.get("eventSSCMParam") as? TUIMessageBean ?: return
        val adapter = param["eventSSCMParam1"] as? MessageAdapter ?: return
        val position = param["eventSSCMParam2"] as? Int ?: return
        // The context may be a wrapper around the chat page, so it is unwrapped before IMModel
        // gets it.
        val activity = (param["eventSSCMParam3"] as? Context).findActivity() ?: return
        if (agree) {
            IMModel.agreeChangePhone(activity, msg, adapter, position)
        } else {
            IMModel.rejectChangePhone(activity, msg, adapter, position)
        }
    }

    /**
     * Walks the baseContext chain until it meets a TUIC2CChatActivity. It gives null for a null
     * context or for a chain that ends without one.
     */
    private fun Context?.findActivity(): TUIC2CChatActivity? {
        var context = this
        while (context is android.content.ContextWrapper) {
            if (context is TUIC2CChatActivity) return context
            context = context.baseContext
        }
        return null
    }
}
