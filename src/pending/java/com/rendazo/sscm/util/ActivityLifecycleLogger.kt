/*
 * Logs activity lifecycle events and shows a background-running toast when certain activities
 * stop. onActivityCreated also runs ActivityStateHelper.setup for ServiceMessageActivity
 * instances. onActivityStopped compares the stopped activity with the current top of
 * ActivityStackHolder's stack. onActivityStarted does nothing.
 */
package com.rendazo.sscm.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.ui.main.MainActivity
import helper.ActivityStateHelper
import app.ext.ErrorReporter
import app.activity.ActivityStackHolder

class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtils.log("onActivityCreated activity=${activity.javaClass.name}")

        if (activity is ServiceMessageActivity) {
            ActivityStateHelper.setup(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        LogUtils.log("onActivityResumed activity=${activity.javaClass.name}")
    }

    override fun onActivityPaused(activity: Activity) {
        LogUtils.log("onActivityPaused activity=${activity.javaClass.name}")
    }

    override fun onActivityStopped(activity: Activity) {
        try {
            val topActivity = ActivityStackHolder.getInstance().getStack().currentActivity
            // Two cases show the toast: a finishing MainActivity, or a non-finishing activity that
            // is the current top of the stack, such as one stopped by leaving the app with Home. A
            // finishing activity other than MainActivity shows nothing.
            if (activity.isFinishing) {
                if (activity is MainActivity) {
                    ToastHelper.showToast("上上参谋进入后台运行")
                }
            } else {
                if (activity == topActivity) {
                    LogUtils.log("----上上参谋进入后台运行")
                    ToastHelper.showToast("上上参谋进入后台运行")
                }
            }
        } catch (ex: Throwable) {
            // Failures reading the stack or showing the toast are reported, not rethrown, so
            // lifecycle dispatch continues.
            ErrorReporter.report(Throwable("onActivityStopped failed", ex))
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        LogUtils.log("onActivitySaveInstanceState activity=${activity.javaClass.name}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtils.log("onActivityDestroyed activity=${activity.javaClass.name}")
    }

}
