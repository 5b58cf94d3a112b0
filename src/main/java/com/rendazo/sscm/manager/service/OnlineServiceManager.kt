/*
 * Connects the app to the Qiyu customer-service SDK. It fetches service configuration, opens chat
 * sessions with quick entries, an optional product card and a staff or group route, and reacts to
 * SDK events. requestToStartCustomerService loads quick entries and an optional card behind a
 * loading dialog, then passes them to launchCustomerService, which builds a ConsultSource and
 * opens the chat. The listener registered in init later sends the stored pendingText once a staff
 * connection succeeds, uploads the staff identity, routes link and quick-entry clicks through
 * AppRouter, and clears linkTrackData when a session closes.
 */
package com.rendazo.sscm.manager.service

import app.activity.ActivityStackHolder
import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.ProductDetail
import com.qiyukf.unicorn.api.QuickEntry
import com.qiyukf.unicorn.api.customization.action.AlbumAction
import com.qiyukf.unicorn.api.customization.action.BaseAction
import com.qiyukf.unicorn.api.customization.action.CameraAction
import com.qiyukf.unicorn.api.customization.input.ActionListProvider
import com.qiyukf.unicorn.api.event.entry.ConnectionStaffResultEntry
import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions
import com.qiyukf.unicorn.api.msg.MessageService
import com.qiyukf.unicorn.api.msg.UnicornMessageBuilder
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.data.LinkTrackData
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.data.OnlineServiceConfigData
import com.rendazo.sscm.data.ServiceProductCardData
import com.rendazo.sscm.data.ServiceQuickEntryData
import com.rendazo.sscm.entity.SSCMQuickEntry
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.messageservice.NetEaseQiyu
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.dialogs.service.ServiceProductCardDialog
import com.rendazo.sscm.ui.main.MainActivity
import dialog.LoadingDialog
import app.common.ui.JsonHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.ext.ErrorReporter

/**
 * Kotlin runs the init block once, on first access to any member, so the SDK listener is
 * registered only once.
 */
object OnlineServiceManager {

    /**
     * Set by launchCustomerService for the session being opened; reset to null when opening fails
     * or the SDK reports the session closed.
     */
    var linkTrackData: LinkTrackData? = null
    /**
     * Written in launchCustomerService and read and cleared on an IO coroutine in delaySendText,
     * so the volatile write must be visible across threads.
     */
    @Volatile
    private var pendingText: String? = null

    /**
     * Only fetchConfig posts here, and readers use value synchronously, so until a post has been
     * delivered launchCustomerService falls back to its built-in robot and group ids.
     */
    private val configLiveData = MutableLiveData<OnlineServiceConfigData>()

    init {
        NetEaseQiyu.addListener(object : NetEaseQiyu.QiyuEventListenerAdapter() {
            override fun onStaffConnectionResultEvent(connectionStaffResultEntry: ConnectionStaffResultEntry?) {
                LogUtils.d("onStaffConnectionResultEvent with connectionStaffResultEntry=${JsonHelper.toJsonSafely(connectionStaffResultEntry)}")
                // Only code 200 counts as a successful connection; a null entry or any other code
                // skips both the pending text and the staff upload.
                if (connectionStaffResultEntry != null && connectionStaffResultEntry.code == 200) {
                    delaySendText(connectionStaffResultEntry)
                    // The upload runs independently of delaySendText; a failure is reported and
                    // not retried.
                    CoroutineScopes.getDefaultScope().launch {
                        try {
                            val jsonObject = JSONObject()
                            jsonObject.put("staffId", connectionStaffResultEntry.staffRealId.toString())
                            jsonObject.put("staffName", connectionStaffResultEntry.staffName)
                            val result = RetrofitUtil.requestForBaseResponse {
                                HttpUtils.appService.uploadServiceInfo(jsonObject.toString())
                            }
                            LogUtils.i("uploadServiceInfo with result$result")
                        } catch (error: Throwable) {
                            ErrorReporter.report(Throwable("uploadServiceInfo failed", error))
                        }
                    }
                }
            }

            override fun onQuickEntryClicked(context: Context?, text: String?, entry: QuickEntry?) {
                // Only SSCMQuickEntry carries a link, which launchCustomerService stored as JSON;
                // an Activity context is required to open it.
                if (entry != null && context != null && context is Activity && entry is SSCMQuickEntry) {
                    try {
                        // An entry without a link does nothing when clicked.
                        entry.link?.let {
                            val linkData = JsonHelper.fromJson(it, LinkData::class.java)
                            AppRouter.openLink(context, linkData)
                        }
                    } catch (error: Throwable) {
                        ErrorReporter.report(Throwable("onQuickEntryClick error", error))
                    }
                }
            }

            override fun onSessionClosed() {
                linkTrackData = null
            }

            override fun onURLClicked(context: Context, url: String) {
                dispatchUrlClick(context, url)
            }

        })
    }

    /**
     * A URL shaped like a JSON object, meaning it starts with '{' and ends with '}', is parsed
     * directly as LinkData; any other non-empty URL is sent to the server to be resolved.
     * Non-Activity contexts are ignored, and any exception is reported rather than thrown back
     * into the SDK.
     */
    private fun dispatchUrlClick(
        context: Context,
        url: String?
    ) {
        LogUtils.d("onURLClicked with url=$url")
        try {
            if (url.isNullOrEmpty()) return
            if (context is Activity) {
                if (url.startsWith("{") && url.endsWith("}")) {
                    val linkData = JsonHelper.fromJson(url, LinkData::class.java)
                    AppRouter.openLink(context, linkData)
                } else {
                    onRequestToFetchAndGoWithLinkByUrl(context, url)
                }
            }
        } catch (error: Throwable) {
            ErrorReporter.report(Throwable("onHandleUrlClicked error", error))
        }
    }

    /**
     * Needs a FragmentActivity for lifecycleScope, so the request is tied to that activity's
     * lifecycle. Code 0 with data opens the link; code 0 with null data shows the check-URL toast;
     * any other code shows the server message.
     */
    private fun onRequestToFetchAndGoWithLinkByUrl(activity: Activity, url: String?) {
        if (activity !is FragmentActivity) return
        if (url.isNullOrEmpty()) return
        val loadingDialog = LoadingDialog.Builder(activity).setMessage(activity.getString(R.string.dialog_loading_text)).setCancelable(false).build()
        loadingDialog.show()
        activity.lifecycleScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                val jsonObject = JSONObject()
                jsonObject.put("url", url)
                val jsonString = jsonObject.toString()
                HttpUtils.appService.getLinkByUrl(jsonString)
            }
            // Dismissed before the result is inspected, so the dialog closes on every outcome that
            // requestForBaseResponse returns.
            loadingDialog.dismiss()
            if (result.code == 0) {
                if (result.data != null) {
                    AppRouter.openLink(activity, result.data)
                } else {
                    ToastUtils2.showToast(R.string.please_check_url)
                }
            } else {
                ToastUtils2.showToastMessage(result.msg)
            }
        }
    }

    /**
     * Waits 200 ms after the connection event, then sends the text saved at launch into the
     * connected session. It then clears the text so a later connection does not send it again.
     * Send errors are ignored, and the text is cleared anyway.
     */
    private fun delaySendText(connectionStaffResultEntry: ConnectionStaffResultEntry) {
        CoroutineScopes.getIoScope().launch {
            delay(200)
            if (!pendingText.isNullOrEmpty()) {
                try {
                    MessageService.sendMessage(
                        UnicornMessageBuilder.buildTextMessage(
                            connectionStaffResultEntry.sessionId.toString(),
                            pendingText
                        )
                    )
                } catch (_: Throwable) {
                }
                pendingText = null
            }
        }
    }

    /**
     * Fire-and-forget. postValue is used because this runs off the main thread, and a response
     * with null data leaves the previous config in place.
     */
    fun fetchConfig() {
        CoroutineScopes.getDefaultScope().launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getOnlineServiceConfig()
            }
            result.data?.let {
                configLiveData.postValue(it)
            }
        }
    }

    /**
     * Returns null for a null card. Missing text fields become empty strings and show defaults to
     * 1. With alwaysSend set, as when a chat is opened with a card, the card also gets an action
     * button using the card's sendBtnText and a fixed color.
     */
    fun buildProductDetail(
        card: ServiceProductCardData?,
        alwaysSend: Boolean = false,
    ): ProductDetail? {
        if (card != null) {
            val builder = ProductDetail.Builder()
            builder.setTitle(card.title.orEmpty())
            builder.setDesc(card.desc.orEmpty())
            builder.setNote(card.note.orEmpty())
            builder.setPicture(card.picture)
            builder.setUrl(card.url)
            builder.setShow(card.show ?: 1)
            if (alwaysSend) {
                builder.setAlwaysSend(true)
                builder.setActionText(card.sendBtnText)
                builder.setActionTextColor(0xFF347FFF.toInt())
            }
            return builder.build()
        }
        return null
    }

    private fun launchCustomerService(
        activity: AppCompatActivity,
        quickEntries: List<ServiceQuickEntryData>?,
        type: Int?,
        title: String?,
        staffId: Long?,
        productDetail: ProductDetail?,
        sendText: String?,
        linkTrackData: LinkTrackData?,
    ) {
        try {
            // The list starts empty so the source never carries a null quick-entry list when none
            // are supplied.
            val source = ConsultSource(null, null, null)
            source.quickEntryList = ArrayList()
            source.productDetail = productDetail
            // Uses the configured robot id when config has arrived, otherwise a built-in constant.
            source.robotId = configLiveData.value?.robotId ?: 3490622L
            source.robotFirst = true

            // Entries with a null or empty name are dropped. Each id comes from the name's
            // hashCode, so two entries with the same name share an id. The link is serialized to
            // JSON here and decoded again in onQuickEntryClicked.
            if (!quickEntries.isNullOrEmpty()) {
                val entries = ArrayList<QuickEntry>()
                quickEntries.forEach {
                    if (it.name.isNullOrEmpty().not()) {
                        val entry = SSCMQuickEntry(it.name.hashCode().toLong(), it.name, it.iconUrl)
                        entry.link = JsonHelper.toJsonSafely(it.link)
                        entries.add(entry)
                    }
                }
                source.quickEntryList = entries
            }
            source.sessionLifeCycleOptions = SessionLifeCycleOptions().setCanCloseSession(true).setCanQuitQueue(true)

            // An explicit staffId takes precedence over any group. Otherwise both branches read
            // the same configured reportService groupId and differ only in their fallback
            // constant, chosen by whether type is 3.
            if (staffId != null) {
                source.staffId = staffId
            } else {
                if (type == 3) {
                    source.groupId = configLiveData.value?.reportService?.groupId ?: 399043923L
                } else {
                    source.groupId = configLiveData.value?.reportService?.groupId ?: 399275395L
                }
            }

            // A non-empty title is used as given; otherwise one of two built-in titles is chosen
            // by whether type is 3.
            if (!title.isNullOrEmpty()) {
                source.title = title
            } else {
                if (type == 3) {
                    source.title = "专家解读"
                } else {
                    source.title = "专属参谋"
                }
            }

            // Tracking data is stored before the chat opens and cleared again in the catch below
            // if opening fails.
            this@OnlineServiceManager.linkTrackData = linkTrackData
            // The provider is set before each open, so every session offers the album and camera
            // actions.
            NetEaseQiyu.setActionListProvider(createActionListProvider())
            NetEaseQiyu.openServiceActivity(activity, source)
            // delaySendText consumes this value after a code-200 staff connection; a null or empty
            // value means nothing is sent.
            pendingText = sendText
        } catch (error: Throwable) {
            this@OnlineServiceManager.linkTrackData = null
            ToastUtils2.showToast(R.string.open_customer_service_failed)
            ErrorReporter.report(Throwable("onStartCustomerService failed with data=$quickEntries, title=$title, serviceId=$staffId"))
        }
    }

    /**
     * Builds a new list on each call, because the provider below invokes this every time the SDK
     * asks for actions.
     */
    private fun createActions(): MutableList<BaseAction> {
        val actions: MutableList<BaseAction> = ArrayList<BaseAction>()
        actions.add(AlbumAction(R.drawable.ic_uos_app_dir_photo, "相册"))
        actions.add(CameraAction(R.drawable.ic_album_camera, "拍照"))
        return actions
    }

    private fun createActionListProvider(): ActionListProvider =
        ActionListProvider { createActions() }

    /**
     * Returns silently for a null activity or an empty code, and does nothing for activities that
     * are not FragmentActivity. On code 0 the dialog is shown with result.data as returned; errors
     * while showing it are reported.
     */
    fun requestToShowProductCardPopup(activity: Activity?, code: String) {
        if (activity == null) return
        if (code.isEmpty()) return
        if (activity is FragmentActivity) {
            val loadingDialog = LoadingDialog.Builder(activity).setMessage(activity.getString(R.string.dialog_loading_text)).setCancelable(false).build()
            loadingDialog.show()
            activity.lifecycleScope.launch {
                val result = RetrofitUtil.requestForBaseResponse {
                    HttpUtils.appService.getServiceProductCardCategories(code)
                }
                loadingDialog.dismiss()
                try {
                    if (result.code == 0) {
                        ServiceProductCardDialog(activity, result.data, code).show()
                    } else {
                        ToastUtils2.showToastMessage(result.msg)
                    }
                } catch (error: Throwable) {
                    ErrorReporter.report(Throwable("show ServiceProductCardDialog error", error))
                }
            }
        }
    }

    /**
     * A null activity, or one that is not an AppCompatActivity, is replaced by MainActivity from
     * the activity stack and cast, because the loading dialog and lifecycleScope need it. Failures
     * inside the coroutine are swallowed.
     */
    fun requestToStartCustomerService(
        activity: Activity?,
        type: Int?,
        title: String?,
        cardId: Long?,
        cardCode: String?,
        serviceId: Long?,
        sendText: String?,
        linkTrackData: LinkTrackData?,
    ) {
        val tempActivity = if (activity !is AppCompatActivity) ActivityStackHolder.getInstance().stack.getActivity(MainActivity::class.java) as AppCompatActivity
        else activity
        val loadingDialog = LoadingDialog.Builder(tempActivity).setMessage(tempActivity.getString(R.string.dialog_loading_text)).setCancelable(false).build()
        loadingDialog.show()
        tempActivity.lifecycleScope.launch {
            try {
                val getServiceQuickEntriesDef = async {
                    RetrofitUtil.requestForBaseResponse {
                        HttpUtils.appService.getServiceQuickEntries()
                    }
                }
                // Each async call is awaited at once, so the quick entries and the product card
                // are fetched one after the other, not in parallel.
                val quickEntriesResponse = getServiceQuickEntriesDef.await()
                // The card is fetched only when cardId is non-null and cardCode is non-empty. For
                // example, an id of 5 with an empty code opens the chat with no card.
                val productCardDetail = if (cardId != null && cardCode.isNullOrEmpty().not()) {
                    val jsonObject = JSONObject()
                    jsonObject.put("id", cardId)
                    jsonObject.put("code", cardCode)
                    val getServiceProductCardDef = async {
                        RetrofitUtil.requestForBaseResponse {
                            HttpUtils.appService.getServiceProductCard(jsonObject.toString())
                        }
                    }
                    val productCardResponse = getServiceProductCardDef.await()
                    buildProductDetail(productCardResponse.data, true)
                } else null
                // The dialog is closed once both responses are in, before the chat screen opens.
                loadingDialog.dismiss()
                launchCustomerService(
                    tempActivity,
                    quickEntriesResponse.data,
                    type,
                    title,
                    serviceId,
                    productCardDetail,
                    sendText,
                    linkTrackData,
                )
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * Sends a card into the current session without the alwaysSend button; a null card sends
     * nothing.
     */
    fun sendProductCard(productCard: ServiceProductCardData?) {
        val product = buildProductDetail(productCard)
        if (product != null) {
            MessageService.sendProductMessage(product)
        }
    }

}
