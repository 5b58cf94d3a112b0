/*
 * Registers the app with each phone maker's push channel through the Alibaba push SDK's vendor
 * registers, and takes a further step where a vendor needs one. registerAll runs the six vendor
 * steps in order. Each step catches its own Throwable and passes it to ErrorReporter, so one
 * vendor failing does not stop the rest. The Huawei and Honor steps continue asynchronously, and
 * their callbacks only log or report.
 */
package push

import android.app.Application

import com.alibaba.sdk.android.push.HonorRegister
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister
import com.alibaba.sdk.android.push.register.MeizuRegister
import com.alibaba.sdk.android.push.register.MiPushRegister
import com.alibaba.sdk.android.push.register.OppoRegister
import com.alibaba.sdk.android.push.register.VivoRegister
import com.heytap.msp.push.HeytapPushManager
import com.huawei.hms.push.HmsMessaging
import com.rendazo.android.common.utils.LogUtils
import app.ext.ErrorReporter
import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient

object PushRegistrar {

    fun registerAll(application: Application) {
        registerHuawei(application)
        registerHonor(application)
        registerOppo(application)
        registerVivo(application)
        registerXiaomi(application)
        registerMeizu(application)
    }

    private fun registerHuawei(application: Application) {
        try {
            if (!HuaWeiRegister.register(application)) return
            // The listener runs later, outside the enclosing try. That is why it has its own
            // catch.
            HmsMessaging.getInstance(application).turnOnPush().addOnCompleteListener { task ->
                try {
                    if (task.isSuccessful) {
                        LogUtils.i("registerHuawei turnOnPush Complete")
                    } else {
                        LogUtils.i("registerHuawei turnOnPush failed: ret=" + task.exception.message)
                        ErrorReporter.report(Throwable("registerHuawei turnOnPush failed", task.exception))
                    }
                } catch (e: Throwable) {
                    // 忽略回调内异常
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("registerHuawei failed", e))
        }
    }

    private fun registerHonor(application: Application) {
        try {
            if (!HonorRegister.register(application)) return
            // The token is requested first. HonorTokenCallback turns on the notification center
            // only after a non-empty token arrives.
            HonorPushClient.getInstance().getPushToken(HonorTokenCallback())
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("registerHonor failed", e))
        }
    }

    private fun registerOppo(application: Application) {
        try {
            // Notification permission is requested only when OPPO registration returns true.
            if (OppoRegister.register(application, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")) {
                HeytapPushManager.requestNotificationPermission()
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("registerOppo failed", e))
        }
    }

    private fun registerVivo(application: Application) {
        try {
            // The vivo result is only logged. A false return is not reported as an error.
            LogUtils.i("vivo register ret = " + VivoRegister.register(application))
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("registerVivo failed", e))
        }
    }

    private fun registerXiaomi(application: Application) {
        try {
            // Nothing from this call is checked; only a thrown error reaches ErrorReporter.
            MiPushRegister.register(application, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY")
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("registerXiaomi failed", e))
        }
    }

    private fun registerMeizu(application: Application) {
        try {
            // As with Xiaomi, only a thrown error is reported.
            MeizuRegister.register(application, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY")
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("registerMeizu failed", e))
        }
    }

    /**
     * Receives the Honor push token. A null or empty token ends the chain silently, while
     * onFailure both logs and reports the code and message.
     */
    private class HonorTokenCallback : HonorPushCallback<String> {
        override fun onSuccess(token: String?) {
            LogUtils.d("registerHonor getPushToken success token=$token")
            if (!token.isNullOrEmpty()) {
                HonorPushClient.getInstance().turnOnNotificationCenter(HonorNotificationCallback())
            }
        }

        override fun onFailure(code: Int, msg: String?) {
            LogUtils.d("registerHonor getPushToken failure code=$code, msg=$msg")
            ErrorReporter.report(Throwable("registerHonor getPushToken failed code=$code, msg=$msg"))
        }

        /**
         * Gets the outcome of turning on the notification center. Both success and failure are
         * only logged, never reported.
         */
        private class HonorNotificationCallback : HonorPushCallback<Void> {
            override fun onSuccess(v: Void?) {
                LogUtils.i("registerHonor turnOnNotificationCenter success!!")
            }

            override fun onFailure(code: Int, msg: String?) {
                LogUtils.i("registerHonor turnOnNotificationCenter failure code=$code, msg=$msg")
            }
        }
    }
}
