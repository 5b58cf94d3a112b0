/*
 * Handles an uncaught exception by reporting it, passing it to CrashProtector and showing a
 * restart toast from a separate thread. After a two-second wait it finishes all activities, starts
 * SplashActivity, schedules it again one second later through AlarmManager, and kills the process.
 * If relaunching throws, that failure is reported and the process exits with status 1.
 */
package com.rendazo.sscm.util

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Process
import com.rendazo.android.common.manager.CrashProtector
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.ui.splash.SplashActivity
import app.ext.ErrorReporter
import app.activity.ActivityStackHolder
import kotlin.system.exitProcess

class RelaunchExceptionHandler(
    private val application: Application
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        ErrorReporter.report(Throwable("SscmUncaughtExceptionHandler uncaughtException t=${t.name}", e))
        CrashProtector.protectThreadCrash(t, e)
        Thread { showRestartToast() }.start()
        try {
            Thread.sleep(2000)
            relaunchApp()
        } catch (ex: Throwable) {
            ErrorReporter.report(Throwable("relaunchApp failed", ex))
            Process.killProcess(Process.myPid())
            exitProcess(1)
        }
    }

    private fun showRestartToast() {
        try {
            // This new thread has no looper, so it prepares one and loops so the toast can show
            // while the crashing thread sleeps.
            Looper.prepare()
            ToastHelper.showToast("抱歉，程序出现异常，我们在上报异常信息，即将为您重启")
            Looper.loop()
        } catch (_: Throwable) {
        }
    }

    private fun relaunchApp() {
        ActivityStackHolder.getInstance().getStack().finishAllActivities()
        val intent = Intent(application.applicationContext, SplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        application.startActivity(intent)

        val restartIntent = PendingIntent.getActivity(
            application,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
        val alarmManager = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC fires one second from now. FLAG_CANCEL_CURRENT replaces any earlier PendingIntent
        // with request code 0.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent)

        Process.killProcess(Process.myPid())
        exitProcess(0)
    }
}
