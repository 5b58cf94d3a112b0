/*
 * Handles broadcasts that carry a push message and an action code, then runs the action on the
 * main thread. Code 2 dismisses the message through the cloud push service. Code 1 starts
 * MainActivity, opens the link parsed from the message content in the current top activity, then
 * reports the click. A failure in either branch is wrapped with the action code and the message
 * JSON and sent to ErrorReporter instead of propagating.
 */
package com.rendazo.sscm.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.activity.ActivityStackHolder
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.rendazo.sscm.data.NotificationData
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.push.NotifyManager
import com.rendazo.sscm.ui.main.MainActivity

class NotificationReceiver : BroadcastReceiver() {
    /**
     * Bound to the main looper, so actions are queued to the main thread rather than run inside
     * onReceive.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        intent ?: return
        // A missing click_intent extra reads as 0, which matches neither branch, so nothing is
        // done.
        val clickIntent = intent.getIntExtra("click_intent", 0)
        val cPushMessage = intent.getParcelableExtra<CPushMessage>("push_message")
        handler.post {
            handleNotificationAction(cPushMessage, clickIntent, context)
        }
    }

    companion object {
        private fun handleNotificationAction(
            cPushMessage: CPushMessage?,
            clickIntent: Int,
            context: Context?
        ) {
            // Without a push message every action code is ignored.
            cPushMessage ?: return

            // Keeps the throwable from whichever branch ran, so reporting happens once, after the
            // when.
            var toCatchThrowable: Throwable? = null

            when (clickIntent) {
                // 清除消息
                2 -> {
                    try {
                        NotifyManager.getCloudPushService()?.dismissMessage(cPushMessage)
                    } catch (throwable: Throwable) {
                        toCatchThrowable = throwable
                    }
                }

                1 -> {
                    try {
                        if (context != null) {
                            // The intent gets one extra from the first pair, with an empty key and
                            // an empty value.
                            val pairs = arrayOf("" to "")
                            val intent = Intent(context, MainActivity::class.java)
                            // NEW_TASK is needed because the receiver's context is not an
                            // activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            val pair = pairs[0]
                            intent.putExtra(pair.first, pair.second)
                            context.startActivity(intent)
                        }
                        // Parsing runs after MainActivity has started, so if it throws, the
                        // activity is already up but the link is not opened and the click is not
                        // reported.
                        val notificationData = JsonHelper.fromJson(
                            cPushMessage.content,
                            NotificationData::class.java
                        )
                        AppRouter.openLink(
                            ActivityStackHolder.getInstance().stack.currentActivity,
                            notificationData.link
                        )
                        // The click is reported to the push service only after routing returns
                        // without throwing.
                        NotifyManager.getCloudPushService()?.clickMessage(cPushMessage)
                    } catch (throwable: Throwable) {
                        toCatchThrowable = throwable
                    }
                }
            }

            // Inside run the caught throwable is the receiver, so it becomes the cause of the
            // reported Throwable.
            toCatchThrowable?.run {
                ErrorReporter.report(
                    Throwable(
                        "NotificationReceiver onReceive handle failed with intentType=$clickIntent, cPushMessage=${
                            JsonHelper.toJsonSafely(
                                cPushMessage
                            )
                        }",
                        this
                    )
                )
            }
        }
    }
}
