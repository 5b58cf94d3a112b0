/*
 * Decides whether an uncaught thread exception should be swallowed, and if so keeps that thread
 * alive by re-entering its Looper forever. protectThreadCrash is the entry point, and
 * protectionEnabled gates it. shouldIgnoreCrash returns true only for main-thread crashes it
 * chooses to leave alone. Exceptions on other threads are always protected. On the main thread,
 * the top activity is finished whenever possible, and the crash is then protected.
 */
package com.rendazo.android.common.manager

import android.app.Activity
import android.app.Service
import android.os.IBinder
import android.os.Looper
import androidx.annotation.Keep
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.rendazo.android.common.utils.LogUtils
import app.ext.ErrorReporter
import ext.toJson
import java.lang.reflect.Field
import java.util.concurrent.atomic.AtomicBoolean

@Keep
object CrashProtector {

    /**
     * While this is false, protectThreadCrash skips protection and returns false straight away.
     */
    private val protectionEnabled = AtomicBoolean(true)

    private val activityThreadClass: Class<*> by lazy { Class.forName("android.app.ActivityThread") }
    private val activityThreadInstance: Any by lazy {
        activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(null)!!
    }
    private val activityThreadServices: Map<IBinder, Service> by lazy {
        val field: Field = activityThreadClass.getDeclaredField("mServices")
        field.isAccessible = true
        field.get(activityThreadInstance) as Map<IBinder, Service>
    }

    fun init() {
    }

    /**
     * Returns true only when an activity was actually finished. A null activity or MainActivity,
     * matched by canonical name, gives false, so the caller moves on to its later checks.
     */
    private fun finishActivity(activity: Activity?): Boolean {
        if (activity == null) return false
        if (activity.javaClass.canonicalName == "com.rendazo.sscm.ui.main.MainActivity") {
            // 过滤 MainActivity
            return false
        }
        activity.finish()
        return true
    }

    /**
     * True means "do not protect". A result of false, including any error inside these checks,
     * leads protectThreadCrash into its endless loop.
     */
    private fun shouldIgnoreCrash(thread: Thread, e: Throwable): Boolean {
        try {
            // Read once, so every check below compares against the same activity.
            val currentTopActivity = ActivityUtils.getTopActivity()
            if (thread == Looper.getMainLooper().thread) {
                // Frames are checked innermost first. Within each frame, the ActivityThread
                // handler test comes before the activity-class test.
                for (trace in e.stackTrace) {
                    if (isActivityThreadHandlerFrame(trace)) {
                        return true
                    }
                    try {
                        // Class.forName can fail for some frame classes. The failure is caught per
                        // frame, so the walk continues.
                        val clazz = Class.forName(trace.className)
                        if (Activity::class.java.isAssignableFrom(clazz) && currentTopActivity.javaClass == clazz) {
                            if (finishActivity(currentTopActivity)) {
                                return false
                            }
                            // The matching activity is MainActivity and cannot be finished, so the
                            // frame walk stops.
                            break
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }


                // Reached when no frame matched, or the match was MainActivity. Any other non-null
                // top activity is finished here, so the string checks below only run when the top
                // is null or MainActivity.
                if (finishActivity(currentTopActivity)) {
                    return false
                }

                val stackJson = e.toJson()

                // These are plain substring tests on the serialized exception, so
                // "onDrawForeground" also matches "onDraw".
                if (stackJson.contains("dispatchTouchEvent")) {
                    // dispatchTouchEvent 异常
                    return true
                }

                if (stackJson.contains("dispatchKeyEvent")) {
                    // dispatchKeyEvent 异常
                    return true
                }

                if (stackJson.contains("onMeasure")) {
                    // onMeasure 异常
                    return true
                }

                if (stackJson.contains("onDraw")) {
                    // onDraw 异常
                    return true
                }

            }
        } catch (t: Throwable) {
            // The failure is reported and the method falls through to false, which means the crash
            // is still protected.
            ErrorReporter.report(Throwable("CrashProtector interceptCrash error", t))
        }
        return false
    }

    private fun isActivityThreadHandlerFrame(element: StackTraceElement): Boolean =
        element.className == "android.app.ActivityThread\$H" && element.methodName == "handleMessage"

    /**
     * Returns false only when protection is off or shouldIgnoreCrash returned true. Otherwise it
     * never returns, because the loop below has no exit.
     */
    fun protectThreadCrash(t: Thread, e: Throwable): Boolean {
        if (protectionEnabled.get() && !shouldIgnoreCrash(t, e)) {
            LogUtils.log("CrashProtector protectThreadCrash with thread=${Thread.currentThread().name}")
            // 重新进入当前线程的消息循环，持续吞掉后续异常
            while (true) {
                try {
                    // A thread without a Looper gets one prepared so loop() can run; the main
                    // thread reuses its existing looper.
                    if (Looper.myLooper() == null) {
                        Looper.prepare()
                    }
                    // An exception thrown while a message is handled escapes loop() to the catch
                    // below. The while then re-enters the loop, and the thread keeps processing
                    // messages.
                    Looper.loop()
                } catch (e: Throwable) {
                    e.stackTrace.forEach {
                        // If any frame is ActivityThread's handler, the error is reported, and
                        // after a 500 ms pause the app is relaunched.
                        if (isActivityThreadHandlerFrame(it)) {
                            ErrorReporter.report(
                                Throwable(
                                    "CrashProtector catch ActivityThread handler error",
                                    e
                                )
                            )
                            // ActivityThread$H 出错时重启应用
                            Thread.sleep(500)
                            // Passing true asks the utilcode helper to also kill the current
                            // process.
                            AppUtils.relaunchApp(true)
                        }
                    }
                    // Every caught exception is reported, including those that triggered a
                    // relaunch.
                    ErrorReporter.report(Throwable("CrashProtector catch error", e))
                }
            }
        }
        LogUtils.log("CrashProtector protectThreadCrash filter crash with thread=${Thread.currentThread().name}")
        return false
    }

}
