/*
 * Application-wide lifecycle callback that logs most activity transitions and hands each newly
 * created ServiceMessageActivity to ServiceActivityHelper. It also shows a toast when the app
 * seems to leave the foreground. It only receives events once it is registered with the
 * Application. The stop handling reads the current activity from the shared ActivityStackHolder
 * stack.
 */
package com.rendazo.sscm.util

import app.activity.ActivityStackHolder
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.ui.main.MainActivity
import app.ext.ErrorReporter
import statusbar.ServiceActivityHelper

class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtils.log("onActivityCreated activity=${activity.javaClass.name}")
        if (activity is ServiceMessageActivity) {
            ServiceActivityHelper.handle(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        LogUtils.log("onActivityResumed activity=${activity.javaClass.name}")
    }

    override fun onActivityPaused(activity: Activity) {
        LogUtils.log("onActivityPaused activity=${activity.javaClass.name}")
    }

    /**
     * Any throwable from reading the stack or showing the toast is wrapped and reported, so it
     * does not escape the lifecycle callback.
     */
    override fun onActivityStopped(activity: Activity) {
        try {
            val stack = ActivityStackHolder.getInstance().stack
            val topActivity = stack.currentActivity
            // Both branches show the same text and differ only in the condition: MainActivity
            // being finished, or the stack's current activity being stopped without finishing.
            if (activity.isFinishing) {
                // 该界面finishing
                if (activity is MainActivity) {
                    ToastUtils2.show("上上参谋进入后台运行")
                }
            } else {
                // 该界面后台运行
                if (activity == topActivity) {
                    LogUtils.log("----上上参谋进入后台运行")
                    ToastUtils2.show("上上参谋进入后台运行")
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onActivityStopped failed", e))
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        LogUtils.log("onActivitySaveInstanceState activity=${activity.javaClass.name}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtils.log("onActivityDestroyed activity=${activity.javaClass.name}")
    }
}
