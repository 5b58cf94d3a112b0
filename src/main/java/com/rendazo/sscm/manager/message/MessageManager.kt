/*
 * Keeps a server-fetched page-upload configuration and uses it to decide whether page views and
 * page exits are reported, and also handles push messages that ask for an event pop-up.
 * fetchConfig has to store a config first. Until then, uploadPage sends nothing, and
 * uploadLeavePage sends only while a user is present, without operate data. The public upload
 * methods check the config's type and page list on the caller's thread, then pass the work to
 * private helpers that build a JSON body and post it in a default-scope coroutine. receivedMessage
 * parses the push content, fetches pop data for the event-pop type and hands it to EventManager on
 * the main thread.
 */
package com.rendazo.sscm.manager.message

import app.activity.ActivityStackHolder
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.rendazo.android.common.data.AppUserOperateData
import com.rendazo.android.common.data.MessagePageConfigData
import com.rendazo.android.common.data.MessagePageUploadConfigData
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.event.EventManager
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object MessageManager {

    /**
     * Written from a background coroutine in fetchConfig and read by both upload methods. It stays
     * null until the first fetch completes.
     */
    private var messagePageConfig: MessagePageConfigData? = null
    fun getPageConfig(): MessagePageConfigData? = messagePageConfig

    /**
     * The type value is matched against the push payload's msgType field. The value 1 means fetch
     * and show an event pop-up.
     */
    enum class MessageType(val type: Int) {
        EventPop(1)
    }

    /**
     * The ext field is added only when the list has at least one item, so a null or empty list
     * sends the same body as a plain exit.
     */
    private fun onUploadLeavePage(
        pageId: String?,
        pageRefId: String?,
        operateDataList: List<AppUserOperateData>?
    ) {
        LogUtils.log("onUploadLeavePage with pageId=$pageId, pageRefId=$pageRefId")
        CoroutineScopes.getDefaultScope().launch {
            val jsonObject = JSONObject().apply {
                put("deviceType", 1)
                put("pageId", pageId)
                put("refId", pageRefId)
                put("version", "6.0.2")
                if (!operateDataList.isNullOrEmpty()) {
                    put("ext", JsonHelper.toJsonSafely(operateDataList))
                }
            }
            // The result is only logged, so a failed upload is not retried.
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.getAppService().uploadLeavePageData(jsonObject.toString())
            }
            LogUtils.log("onUploadLeavePage with result=$result")
        }
    }

    private fun onUploadPage(pageId: String?, pageRefId: String?) {
        LogUtils.log("onUploadPage with pageId=$pageId, pageRefId=$pageRefId")
        CoroutineScopes.getDefaultScope().launch {
            val jsonObject = JSONObject().apply {
                put("deviceType", 1)
                put("pageId", pageId)
                put("refId", pageRefId)
                put("version", "6.0.2")
            }
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.getAppService().uploadPageData(jsonObject.toString())
            }
            LogUtils.log("onUploadPage with result=$result")
        }
    }

    fun fetchConfig() {
        CoroutineScopes.getDefaultScope().launch {
            // Each call overwrites the stored config, so a later fetch changes which pages the
            // upload methods accept.
            val result = RetrofitUtil.requestForBaseResponse { HttpUtils.getAppService().getMessagePageConfig() }
            messagePageConfig = result.data
            LogUtils.log("mMessagePageConfigData=$messagePageConfig")
        }
    }

    fun receivedMessage(cPushMessage: CPushMessage) {
        CoroutineScopes.getDefaultScope().launch {
            try {
                val data = JSONObject(cPushMessage.content)
                // optInt gives 0 when msgType is missing or not a number. That matches no branch
                // below, so such messages are dropped without error.
                val msgType = data.optInt("msgType")
                val msgBody = data.optString("msgBody")
                LogUtils.log("receivedMessage with content=${cPushMessage.content}, msgType=${msgType}, msgBody=${msgBody}")
                // Only EventPop is handled here. Every other msgType falls through and does
                // nothing.
                when (msgType) {
                    MessageType.EventPop.type -> {
                        val result =
                            RetrofitUtil.requestForBaseResponse {
                                HttpUtils.getAppService().getMessagePop(msgBody)
                            }
                        LogUtils.log("receivedMessage getMessagePop result=$result")
                        // The pop is shown on the page's views, so on the main thread.
                        withContext(Dispatchers.Main) {
                            // The pop goes to whichever activity is on top of the stack when the
                            // response arrives, not when the push was received.
                            EventManager.handleEventPopData(
                                ActivityStackHolder.getInstance().stack.currentActivity,
                                result.data
                            )
                        }
                    }
                }
            } catch (e: Throwable) {
                // Malformed JSON content or a failing pop request ends up here, and the whole push
                // message is serialized into the report.
                ErrorReporter.report(
                    Throwable(
                        "receivedMessage failed with data=${
                            JsonHelper.toJsonSafely(cPushMessage)
                        }", e
                    )
                )
            }
        }
    }

    /** Same as [uploadLeavePage] without operate data. */
    fun onPageExit(pageId: String?, pageRefId: String?) = uploadLeavePage(pageId, pageRefId)

    /**
     * The defaults let call sites pass only the values they have.
     */
    fun uploadLeavePage(
        pageId: String? = null,
        pageRefId: String? = null,
        operateDataList: List<AppUserOperateData>? = null
    ) {
        try {
            LogUtils.log("uploadLeavePage with pageId=$pageId, pageRefId=$pageRefId, operateDataList=$operateDataList")
            // Example: before fetchConfig has finished, with a user logged in,
            // uploadLeavePage("p1", "r1", list) uploads p1 but drops list. With no user it returns
            // and uploads nothing.
            if (messagePageConfig == null && UserManager.userLiveData.value != null) {
                // Config not loaded yet but a user is present: upload without operate data
                onUploadLeavePage(pageId, pageRefId, null)
                return
            }
            val config = messagePageConfig ?: return
            val leaveConfig = config.leavePageUpload ?: return
            // Any type other than All acts as an allow-list. For example, with pageIds ["a","b"],
            // page "a" is uploaded and "c" is not, and a null or empty list blocks every page.
            if (leaveConfig.type != MessagePageUploadConfigData.Companion.PageUploadType.All.type) {
                val pages = leaveConfig.pageIds
                if (pages.isNullOrEmpty()) {
                    return
                }
                if (pages.contains(pageId).not()) {
                    return
                }
            }
            onUploadLeavePage(pageId, pageRefId, operateDataList)
        } catch (e: Throwable) {
            ErrorReporter.report(
                Throwable(
                    "uploadLeavePage failed with pageId=$pageId, pageRefId=$pageRefId",
                    e
                )
            )
        }

    }

    fun uploadPage(pageId: String?, pageRefId: String?) {
        try {
            LogUtils.log("uploadPage with pageId=$pageId, pageRefId=$pageRefId")
            // Unlike uploadLeavePage, there is no fallback here: nothing is uploaded until
            // fetchConfig has stored a config whose pageUpload is set.
            val config = messagePageConfig ?: return
            val pageConfig = config.pageUpload ?: return
            // This applies the same allow-list rule as the leave check, but reads it from the
            // separate pageUpload section. A page can therefore be reported on entry and not on
            // exit, or the other way round.
            if (pageConfig.type != MessagePageUploadConfigData.Companion.PageUploadType.All.type) {
                val pages = pageConfig.pageIds
                if (pages.isNullOrEmpty()) {
                    return
                }
                if (pages.contains(pageId).not()) {
                    return
                }
            }
            onUploadPage(pageId, pageRefId)
        } catch (e: Throwable) {
            ErrorReporter.report(
                Throwable(
                    "uploadPage failed with pageId=$pageId, pageRefId=$pageRefId",
                    e
                )
            )
        }

    }
}
