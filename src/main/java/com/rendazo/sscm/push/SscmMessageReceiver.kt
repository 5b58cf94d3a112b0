/*
 * Receives callbacks from the Alibaba push SDK and logs each one. Data messages and arriving
 * notifications also trigger a refetch of user messages and complete user data. Opened
 * notifications pass their extra payload to NotifyManager, and the remaining callbacks only log.
 */
package com.rendazo.sscm.push

import android.content.Context
import app.common.ui.JsonHelper
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.manager.message.MessageManager
import com.rendazo.sscm.manager.umsg.UserMsgManager
import com.rendazo.sscm.manager.user.UserManager

/**
 * @desc: sscm receiver for push messages
 */
class SscmMessageReceiver : MessageReceiver() {
    override fun onMessage(context: Context?, cPushMessage: CPushMessage?) {
        LogUtils.log("----onMessage with cPushMessage=${JsonHelper.toJsonSafely(cPushMessage)}")
        // A null message is logged but triggers nothing; otherwise MessageManager records it
        // before the user message list and user data are refetched.
        if (cPushMessage != null) {
            MessageManager.receivedMessage(cPushMessage)
            UserMsgManager.fetchUserMsg()
            UserManager.fetchCompleteUserData()
        }
    }

    override fun onNotification(
        context: Context?,
        title: String?,
        summary: String?,
        extraMap: MutableMap<String, String>?
    ) {
        LogUtils.log("----onNotification with title=$title, summary=$summary, extraMap=$extraMap")
        // Unlike onMessage, the notification is not passed to MessageManager; only the two
        // refreshes run.
        UserMsgManager.fetchUserMsg()
        UserManager.fetchCompleteUserData()
    }

    override fun onNotificationClickedWithNoAction(
        context: Context?,
        title: String?,
        summary: String?,
        extraMap: String?
    ) {
        LogUtils.log("----onNotificationClickedWithNoAction with title=$title, summary=$summary, extraMap=$extraMap")
    }

    override fun onNotificationOpened(
        context: Context?,
        title: String?,
        summary: String?,
        extraMap: String?
    ) {
        // The extra payload string, which may be null, is handled before logging, so the log line
        // follows the handling.
        NotifyManager.handleOpened(extraMap)

        LogUtils.log("----onNotificationOpened with title=$title, summary=$summary, extraMap=$extraMap")
    }

    override fun onNotificationReceivedInApp(
        context: Context?,
        title: String?,
        summary: String?,
        extraMap: MutableMap<String, String>?,
        openType: Int,
        openActivity: String?,
        openUrl: String?
    ) {
        // The labels p1 to p6 stand for title, summary, extraMap, openType, openActivity and
        // openUrl, in that order.
        LogUtils.log("----onNotificationReceivedInApp with p1=$title, p2=$summary, p3=${extraMap}, p4=${openType}, p5=${openActivity}, p6=$openUrl")
    }

    override fun onNotificationRemoved(context: Context?, title: String?) {
        LogUtils.log("----onNotificationRemoved with title=$title")
    }
}
