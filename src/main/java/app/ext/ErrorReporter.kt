package app.ext

import android.util.Log
import com.tencent.bugly.crashreport.CrashReport

/**
 * Reports a caught Throwable: logs it and hands it to Bugly as a caught exception, so the app goes
 * on running.
 */
object ErrorReporter {

    private const val TAG = "ErrorReporter"

    @JvmStatic
    fun report(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
        try {
            CrashReport.postCatchedException(throwable)
        } catch (e: Throwable) {
            // Bugly may not be initialised yet (before the agreement); the log above stays.
            Log.w(TAG, "postCatchedException failed", e)
        }
    }

    @JvmStatic
    fun reportError(throwable: Throwable) = report(throwable)

    @JvmStatic
    fun reportException(throwable: Throwable) = report(throwable)

    @JvmStatic
    fun handleError(throwable: Throwable) = report(throwable)
}
