/*
 * Opens the chat with the sender of an incoming message when that message arrives as a
 * serializable V2TIMMessage under the "msg" extra, then closes at once without showing anything.
 * The chat opens unless the activity directly beneath is already a one-to-one chat whose chatId
 * equals the sender.
 */
package com.rendazo.sscm.im

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.android.common.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity
import app.ext.ErrorReporter

class IMOnlineMsgHandleActivity : Activity() {
    companion object {
        /**
         * Holds the same key that onCreate and handleOnlineMsg read as a literal "msg".
         */
        const val KEY_MSG = "msg"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.log("IMOnlineMsgHandleActivity msg=${intent?.getSerializableExtra("msg")}")
        handleOnlineMsg()
        // Finishing here keeps this activity off the back stack in every case, whether or not a
        // chat was opened.
        finish()
    }

    private fun handleOnlineMsg() {
        try {
            // A missing extra or an object of another type gives null through the safe cast, so
            // nothing is opened.
            val msg = intent?.getSerializableExtra("msg") as? V2TIMMessage
            if (msg != null) {
                // An empty or null groupID marks a one-to-one message (type 1), and a non-empty
                // one marks a group message (type 2).
                val type = if (TextUtils.isEmpty(msg.groupID)) 1 else 2
                if (ActivityUtils.getActivityList().size > 1) {
                    // The activity beneath this one; no need to open the chat if it already shows the sender
                    when (val activity = ActivityUtils.getActivityList()[1]) {
                        is TUIC2CChatActivity -> {
                            val chatId = activity.intent?.extras?.getString("chatId")
                            // If the chat beneath already shows this sender, nothing is opened, so
                            // no duplicate chat is stacked.
                            if (chatId == null || chatId != msg.sender) {
                                ImChatNavigator.openChatWithCard(
                                    msg.sender,
                                    msg.nickName,
                                    null,
                                    type
                                )
                            }
                        }
                        else -> {
                            ImChatNavigator.openChatWithCard(msg.sender, msg.nickName, null, type)
                        }
                    }
                } else {
                    ImChatNavigator.openChatWithCard(msg.sender, msg.nickName, null, type)
                }
            }
        } catch (e: Throwable) {
            // Any failure is wrapped and reported, so it does not crash the app.
            ErrorReporter.report(Throwable("handleOnlineMsg error", e))
        }
    }
}
