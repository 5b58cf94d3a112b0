/*
 * Handles uncaught exceptions by reporting, showing a toast and relaunching the app. On a crash it
 * reports the error and passes it to CrashProtector, then shows a toast from a helper thread and
 * waits two seconds. Next it starts SplashActivity in a new task, arms a one-second alarm for the
 * same intent and kills the process. If relaunching throws, it reports that and exits with status
 * 1 instead.
 */
package com.rendazo.sscm.util

import app.activity.ActivityStackHolder
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Process
import com.rendazo.android.common.manager.CrashProtector
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.ui.splash.SplashActivity
import app.ext.ErrorReporter
import kotlin.system.exitProcess

class CrashRestartHandler(private val application: Application) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        ErrorReporter.report(Throwable("SscmUncaughtExceptionHandler uncaughtException t=${t.name}", e))
        CrashProtector.protectThreadCrash(t, e)
        // Toasts need a Looper, so the helper thread prepares its own and loops until the process
        // is killed.
        Thread { showRestartToast() }.start()
        try {
            // Sleeping blocks the crashing thread so the toast has about 2000 ms on screen before
            // the process dies.
            Thread.sleep(2000)
            restartApp()
        } catch (relaunchError: Throwable) {
            ErrorReporter.report(Throwable("relaunchApp failed", relaunchError))
            Process.killProcess(Process.myPid())
            exitProcess(1)
        }
    }

    private fun showRestartToast() {
        runCatching {
        Looper.prepare()
        ToastUtils2.show("抱歉，程序出现异常，我们在上报异常信息，即将为您重启")
        Looper.loop()
        }
    }

    private fun restartApp() {
        ActivityStackHolder.getInstance().stack.clear()
        val intent = Intent(application.applicationContext, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
        val pending =
            PendingIntent.getActivity(
                application,
                0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        val mgr = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The alarm launches the same intent again about 1000 ms later, from the system side,
        // after this process has been killed.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pending)
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }
}
