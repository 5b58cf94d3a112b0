/*
 * IMModel adds server-driven extras to a one-to-one chat screen. initC2cChatView starts two
 * requests in the activity's lifecycleScope: one fetches a greeting list shown as a dialog, the
 * other fetches quick-entry chips shown in a horizontal RecyclerView. Tapping a chip acts on its
 * link url, which can start the phone-exchange check that may send a custom request card into the
 * ChatView. agreeChangePhone and rejectChangePhone send the peer's answer to the server, mark the
 * request message as "replied", redraw its row and send an answer card. Every request body carries
 * the chat's sscmChatType, the logged-in user and the peer id.
 */
package com.rendazo.sscm.im

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.DialogHelper
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import app.ext.postLinkEvent
import app.resource.MessageVersion
import app.resource.R
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.im.data.IMCheckExChangePhoneStatusData
import com.rendazo.sscm.im.data.IMExchangePhoneResult
import com.rendazo.sscm.im.data.IMGreetingData
import com.rendazo.sscm.im.data.IMQuickEntryData
import com.rendazo.sscm.im.http.Http
import com.rendazo.sscm.im.ui.CheckPhoneDialog
import com.rendazo.sscm.im.ui.entry.IMQuickEntryAdapter
import com.rendazo.sscm.im.ui.greeting.IMGreetingDialog
import com.rendazo.sscm.im.ui.quickreply.QuickReplyActivity
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.tencent.imsdk.v2.V2TIMCompleteCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.CustomChangePhoneAgreeMessage
import com.tencent.qcloud.tuikit.tuichat.bean.CustomChangePhoneMessage
import com.tencent.qcloud.tuikit.tuichat.bean.CustomChangePhoneRejectMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import listeners.OnItemClickListener2
import dialog.product.ProductCardDialog as MarketCardsDialog
import org.json.JSONObject
import com.rendazo.android.common.utils.DimenUtils
import analytics.EventTracker

/**
 * A stateless singleton, so each entry point gets its activity, view or chat info as arguments.
 */
object IMModel {

    //region ExchangePhone
    private fun showExchangeIntercept(data: IMCheckExChangePhoneStatusData, activity: AppCompatActivity, view: View) {
        // Only an explicit true shows the intercept dialog. A null or false flag goes straight to
        // sending the request card.
        if (data.intercept == true) {
            // The left button only dismisses. The right button, labelled by interceptButtonName,
            // is handled by ExchangeInterceptDialogListener with the same data and view.
            val dialog = DialogHelper.createCommonDialog(
                activity,
                "温馨提示",
                data.interceptTips,
                "取消",
                data.interceptButtonName,
                ExchangeInterceptDialogListener(data, view)
            )
            dialog.show()
        } else {
            sendChangePhoneCard(view)
        }
    }

    /**
     * Keeps the status data and the chat view, so the confirm button can either send the card into
     * this chat or follow the server's link.
     */
    private class ExchangeInterceptDialogListener(
        private val data: IMCheckExChangePhoneStatusData,
        private val view: View
    ) : DialogHelper.ConfirmDialogListener {
        override fun onLeftClicked(dialog: Dialog) {
            dialog.dismiss()
        }

        override fun onRightClicked(dialog: Dialog) {
            dialog.dismiss()
            // A null interceptLink makes the confirm button just close the dialog. The reserved
            // url sends the card locally, and any other url is passed to postLinkEvent.
            data.interceptLink?.let { link ->
                if (link.url == "IM_SEND_CHANGED_PHONE_CARD") {
                    sendChangePhoneCard(view)
                } else {
                    link.postLinkEvent()
                }
            }
        }
    }
    //endregion

    //region QuickEntry
    private fun displayQuickEntries(activity: AppCompatActivity, view: View, list: List<IMQuickEntryData>, info: ChatInfo) {
        // Adapter setup and wiring are inside one try, so an exception is reported and the chat
        // screen carries on without chips.
        try {
            val adapter = IMQuickEntryAdapter()
            adapter.animationEnable = true
            adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight)

            adapter.addData(list)
            // The click is tracked before it is handled, using the item's text. A position with no
            // item tracks a null text, and the ?.let below then skips any action.
            adapter.setOnItemClickListener(QuickEntryClickListener { _, _, it ->
                EventTracker.trackEvent(
                    "10322",
                    V2TIMManager.getInstance().loginUser,
                    "3221200",
                    adapter.getItem(it)?.text
                )
                adapter.getItem(it)?.link?.let {
                    // Three reserved urls are handled here and every other url becomes a link
                    // event. The quick-reply page is started with request code 1001, so its result
                    // goes to the activity's onActivityResult, not back to this object.
                    when (it.url) {
                        "IM_CHANGE_PHONE" -> requestCheckExchangePhone(activity, view, info)
                        "IM_MARKET_CARDS_DIALOG" -> requestMarketCardsDialog(activity, view, info)
                        "QUICK_REPLY_PAGE" -> activity.startActivityForResult(
                            Intent(activity, QuickReplyActivity::class.java),
                            1001
                        )
                        else -> it.postLinkEvent()
                    }
                }
            })
            // A safe call is used here, so a view without rv_quick_entries leaves the adapter
            // unattached and no chips appear.
            view.findViewById<RecyclerView>(com.rendazo.sscm.im.R.id.rv_quick_entries)?.apply {
                this.adapter = adapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(QuickEntryItemDecoration(this))
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onDisplayQuickEntries error", e))
        }
    }

    /**
     * Passes the adapter, the clicked view and the position from OnItemClickListener2 straight to
     * a Kotlin lambda.
     */
    class QuickEntryClickListener(private val onClick: (BaseQuickAdapter<*, *>, View, Int) -> Unit) : OnItemClickListener2 {
        override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            onClick(adapter, view, position)
        }
    }

    /**
     * Gives a left gap to every item except adapter position 0. For example, three chips get left
     * offsets of 0, 5dp and 5dp, so they are spaced apart with no leading gap.
     */
    class QuickEntryItemDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val childLayoutPosition = parent.getChildAdapterPosition(view)

            if (childLayoutPosition != 0) { // 第一项无间距
                // The dp value is converted on each call using the RecyclerView's context. Only
                // the left inset is set and the other sides stay 0.
                val preSpace = DimenUtils.dpToPx(recyclerView.context, 5)
                outRect.set(preSpace, 0, 0, 0)
            }
        }
    }
    //endregion

    private fun popGreetingDialog(activity: AppCompatActivity, data: IMGreetingData, info: ChatInfo) {
        try {
            // A null or empty greeting list shows nothing, even when the server flagged this as
            // the first visit.
            if (!data.greetingList.isNullOrEmpty()) {
                IMGreetingDialog(activity, data, info).show()
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onPopGreetingDialog error", e))
        }
    }

    private fun requestQuickEntriesApi(activity: AppCompatActivity, view: View, info: ChatInfo) {
        activity.lifecycleScope.launch {
            // The same three fields are used by the quick-entry, greeting, phone-check and answer
            // requests. Only the phone requests add "type" and, for answers, "status".
            val req = JSONObject().apply {
                put("conversationType", info.sscmChatType)
                put("operatorAccount", V2TIMManager.getInstance().loginUser)
                put("peerAccount", info.id)
            }
            val response = RetrofitUtil.requestForBaseResponse {
                Http.appService.getQuickEntries(req.toString())
            }
            // Only a non-null data list goes on to displayQuickEntries. Its chips go into the same
            // view that was passed to initC2cChatView.
            val data = (response as Result2.Success).data
            if (data != null) {
                displayQuickEntries(activity, view, data, info)
            }
        }
    }

    private fun requestGreetingApi(activity: AppCompatActivity, info: ChatInfo) {
        activity.lifecycleScope.launch {
            val req = JSONObject().apply {
                put("conversationType", info.sscmChatType)
                put("operatorAccount", V2TIMManager.getInstance().loginUser)
                put("peerAccount", info.id)
            }
            val response = RetrofitUtil.requestForBaseResponse {
                Http.appService.getGreetingList(req.toString())
            }
            val data = (response as Result2.Success).data
            // The dialog needs both non-null data and first == true. A false or null flag skips
            // it.
            if (data?.first == true) {
                popGreetingDialog(activity, data, info)
            }
        }
    }

    private fun requestCheckExchangePhone(activity: AppCompatActivity, view: View, chatInfo: ChatInfo) {
        activity.lifecycleScope.launch {
            try {
                val req = JSONObject().apply {
                    put("type", 1)
                    put("conversationType", chatInfo.sscmChatType)
                    put("operatorAccount", V2TIMManager.getInstance().loginUser)
                    put("peerAccount", chatInfo.id)
                }
                val response = RetrofitUtil.requestForBaseResponse {
                    Http.appService.checkExchangeContactStatus(req.toString())
                }
                // From here on the response is treated as Success. A non-zero code shows the
                // server's msg and stops, so no dialog or card follows.
                response as Result2.Success
                if (response.code != 0) {
                    ToastUtils2.show(response.msg)
                    return@launch
                }

                // status is read through data?.status, so any match below means data was non-null
                // when it was read. Failed or Rejected show the tips text, Exchanged opens
                // CheckPhoneDialog, and NotExchanged goes through the intercept check. Any other
                // value, including null, does nothing.
                val status = response.data?.status
                if (status == IMCheckExChangePhoneStatusData.Status.Failed.value
                    || status == IMCheckExChangePhoneStatusData.Status.Rejected.value) {
                    ToastUtils2.show(response.data?.tips)
                } else if (status == IMCheckExChangePhoneStatusData.Status.Exchanged.value) {
                    CheckPhoneDialog(activity, response.data!!).show()
                } else if (status == IMCheckExChangePhoneStatusData.Status.NotExchanged.value) {
                    showExchangeIntercept(response.data!!, activity, view)
                }
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("onRequestCheckExchangePhone error", e))
            }
        }
    }

    private fun sendChangePhoneCard(view: View) {
        try {
            // Looks up ChatView by R.id.chat_layout inside the given view. Callers pass the chat
            // view from initC2cChatView, reached through a chip click and the intercept dialog.
            val chatView = view.findViewById<ChatView>(R.id.chat_layout)

            val changePhoneCardMsg = CustomChangePhoneMessage().apply {
                version = MessageVersion.VERSION
                text = "[申请交换手机号]申请中"
            }
            val customData = JsonHelper.toJsonSafely(changePhoneCardMsg)
            // The card object is serialized to JSON as the custom payload. Its text is passed both
            // as a string and as bytes.
            val builder = ChatMessageBuilder.buildCustomMessage(customData, changePhoneCardMsg.text, changePhoneCardMsg.text.toByteArray())
            chatView.sendMessage(builder, false)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onSendChangePhoneCard", e))
        }
    }

    private fun requestMarketCardsDialog(activity: AppCompatActivity, view: View, info: ChatInfo) {
        activity.lifecycleScope.launch {
            try {
                // This request sends no body, unlike the chat-scoped requests.
                val response = RetrofitUtil.requestForBaseResponse {
                    Http.appService.getServiceMarketCards()
                }
                response as Result2.Success
                if (response.code != 0) {
                    ToastUtils2.show(response.msg)
                    return@launch
                }
                // A null list becomes an empty ArrayList, so the dialog still opens, just with no
                // cards.
                val data = response.data ?: ArrayList()
                MarketCardsDialog(activity, data).show()
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("onRequestToShowMarketCardsDialog error", e))
            }
        }
    }

    /**
     * The public entry point for a C2C chat view. It returns early if the chat id is empty or if
     * the view's context is not an AppCompatActivity (as? yields null for any other context). The
     * two requests are launched independently, so chips and the greeting dialog can arrive in
     * either order.
     */
    fun initC2cChatView(c2cChatView: View, chatInfo: ChatInfo) {
        LogUtils.debug("c2cChatInitView c2cChatView.context=${c2cChatView.context}")
        if (TextUtils.isEmpty(chatInfo.id)) {
            LogUtils.debug("c2cChatInitView chatInfo.id is null")
            return
        }
        val activity = c2cChatView.context as? AppCompatActivity ?: return
        requestGreetingApi(activity, chatInfo)
        requestQuickEntriesApi(activity, c2cChatView, chatInfo)
    }

    /**
     * Sends status 2 for this application. The server must accept it first: a non-zero code shows
     * msg, and the message and list stay untouched.
     */
    fun agreeChangePhone(cTUIC2CChatActivity: TUIC2CChatActivity, msg: TUIMessageBean, adapter: MessageAdapter, pos: Int) {
        cTUIC2CChatActivity.lifecycleScope.launch {
            try {
                val chatInfo = cTUIC2CChatActivity.chatInfo
                val req = JSONObject().apply {
                    put("type", 1)
                    put("conversationType", chatInfo.sscmChatType)
                    put("operatorAccount", V2TIMManager.getInstance().loginUser)
                    put("peerAccount", chatInfo.id)
                    put("status", 2)
                }
                val response = RetrofitUtil.requestForBaseResponse {
                    Http.appService.handleExchangeContactApplication(req.toString())
                }
                response as Result2.Success
                if (response.code != 0) {
                    ToastUtils2.show(response.msg)
                    return@launch
                }
                // This suspends until the modification callback returns, and only then redraws row
                // pos. The boolean result is ignored, so the row is refreshed and the card sent
                // even if the modification failed.
                onChangePhoneMsgReply(msg.v2TIMMessage)
                adapter.notifyItemChanged(pos)
                // The agree card is sent only when the server returned result data, because that
                // data becomes the card's content.
                response.data?.let {
                    sendAgreeChangePhoneCard(cTUIC2CChatActivity, it)
                }
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("agreeChangePhone error", e))
            }
        }
    }

    private fun sendAgreeChangePhoneCard(activity: TUIC2CChatActivity, result: IMExchangePhoneResult) {
        try {
            val chatView = activity.findViewById<ChatView>(R.id.chat_layout)

            // The result is serialized into content, and then the whole card is serialized again.
            // The result JSON therefore ends up as a string nested inside customData.
            val ChangePhoneAgreeCardMsg = CustomChangePhoneAgreeMessage().apply {
                version = MessageVersion.VERSION
                text = "[申请交换手机号]已同意"
                content = JsonHelper.toJsonSafely(result)
            }

            val customData = JsonHelper.toJsonSafely(ChangePhoneAgreeCardMsg)
            val builder = ChatMessageBuilder.buildCustomMessage(customData, ChangePhoneAgreeCardMsg.text, ChangePhoneAgreeCardMsg.text.toByteArray())
            chatView.sendMessage(builder, false)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onSendAgreeChangePhoneCard", e))
        }
    }

    /**
     * Follows the same order as agreeChangePhone but sends status 3. The reject card carries no
     * server data, so it is sent whenever the code is 0.
     */
    fun rejectChangePhone(cTUIC2CChatActivity: TUIC2CChatActivity, msg: TUIMessageBean, adapter: MessageAdapter, pos: Int) {
        cTUIC2CChatActivity.lifecycleScope.launch {
            try {
                val chatInfo = cTUIC2CChatActivity.chatInfo
                val req = JSONObject().apply {
                    put("type", 1)
                    put("conversationType", chatInfo.sscmChatType)
                    put("operatorAccount", V2TIMManager.getInstance().loginUser)
                    put("peerAccount", chatInfo.id)
                    put("status", 3)
                }
                val response = RetrofitUtil.requestForBaseResponse {
                    Http.appService.handleExchangeContactApplication(req.toString())
                }
                response as Result2.Success
                if (response.code != 0) {
                    ToastUtils2.show(response.msg)
                    return@launch
                }
                onChangePhoneMsgReply(msg.v2TIMMessage)
                adapter.notifyItemChanged(pos)

                sendRejectChangePhoneCard(cTUIC2CChatActivity)
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("rejectChangePhone error", e))
            }
        }
    }

    private fun sendRejectChangePhoneCard(activity: TUIC2CChatActivity) {
        try {
            // As in sendAgreeChangePhoneCard, the ChatView is found from the activity rather than
            // from a passed view.
            val chatView = activity.findViewById<ChatView>(R.id.chat_layout)

            val message = CustomChangePhoneRejectMessage().apply {
                version = MessageVersion.VERSION
                text = "[申请交换手机号]已拒绝"
            }

            val customData = JsonHelper.toJsonSafely(message)
            val builder = ChatMessageBuilder.buildCustomMessage(customData, message.text, message.text.toByteArray())
            chatView.sendMessage(builder, false)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onSendRejectChangePhoneCard", e))
        }
    }

    /**
     * Turns the SDK's modifyMessage callback into a suspend call. It resumes with true only for
     * code 0, and reports other codes with their msg. An exception from inside the block returns
     * false.
     */
    private suspend fun onChangePhoneMsgReply(message: V2TIMMessage): Boolean {
        return try {
            suspendCancellableCoroutine { cont ->
                message.cloudCustomData = "replied"
                // cloudCustomData is set on the local object before the request, so it keeps
                // "replied" whatever code comes back.
                V2TIMManager.getMessageManager().modifyMessage(message, object : V2TIMCompleteCallback<V2TIMMessage> {
                    override fun onComplete(code: Int, msg: String, message: V2TIMMessage?) {
                        LogUtils.info("onChangePhoneReply modifyMessage onComplete code=$code, msg=$msg")
                        if (code != 0) {
                            ErrorReporter.report(Throwable("onChangePhoneMsgReply onComplete failed with code=${code}, msg=${msg}"))
                        }
                        cont.resume(code == 0)
                    }
                })
            }
        } catch (e: Throwable) {
            return false
        }
    }

    fun routeUserProfile(msg: TUIMessageBean) {
        // Uses the topmost activity instead of a passed one. If that activity is not an
        // AppCompatActivity the call silently does nothing.
        val activity = ActivityUtils.getTopActivity() as? AppCompatActivity ?: return
        activity.lifecycleScope.launch {
            try {
                val req = JSONObject().apply {
                    put("sender", msg.sender)
                }
                val response = RetrofitUtil.requestForBaseResponse {
                    Http.appService.getUserProfileLink(req.toString())
                }
                ((response as Result2.Success).data as LinkData?)?.let {
                    it.postLinkEvent()
                }
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("routeUserProfile error", e))
            }
        }
    }
}
