/*
 * Runs one captcha verification as a suspend call. An atomic flag lets only one verification run
 * at a time. A captcha client is configured and started, and its failure or success callback
 * resumes the suspended caller with a Result. The callback then destroys the client and clears the
 * flag. A call made while another is in progress returns a failed Result at once, without touching
 * the client.
 */
package com.rendazo.security.manager

import android.app.Activity
import android.app.Dialog
import com.geetest.gtcaptcha4.alicom.AlicomCaptcha4Client
import com.geetest.gtcaptcha4.alicom.AlicomCaptcha4Config
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine

object GeeVerifyManager {

    /**
     * True from the moment a verification starts until a callback clears it. It is shared by every
     * caller because this is an object.
     */
    private val verifying = AtomicBoolean(false)
    suspend fun startVerify(activity: Activity): Result = suspendCancellableCoroutine { continuation ->
        if (!verifying.compareAndSet(false, true)) {
            continuation.resume(Result(false, "已开启验证"), null)
            return@suspendCancellableCoroutine
        }
        val captcha4ClientConfig = AlicomCaptcha4Config.Builder()
            .setDebug(false)
            // 传入自定义参数示例
            .setParams(HashMap())
            .setDialogShowListener(DialogShowListener())
            .build()
        val captcha4Client = AlicomCaptcha4Client.getClient(activity)
        captcha4Client.init("72a02d8f2e4a1a832b512300d5cb0817", captcha4ClientConfig)
        captcha4Client.addOnFailureListener {
            // The lambda runs only if the caller's coroutine was cancelled before this result
            // arrived. The client is destroyed below in either case.
            continuation.resume(Result(false, it)) { }
            captcha4Client.destroy()
            verifying.set(false)
        }
        // The caller is resumed and the flag cleared only when success is true.
        captcha4Client.addOnSuccessListener { success, message ->
            if (success) {
                continuation.resume(Result(success, message)) { }
                captcha4Client.destroy()
                // The flag is cleared after destroy, so a new startVerify can begin only once the
                // old client is torn down.
                verifying.set(false)
            }
        }
        captcha4Client.verifyWithCaptcha()
    }

    class DialogShowListener : AlicomCaptcha4Client.OnDialogShowListener {

        override fun actionBeforeDialogShow(dialog: Dialog) {
        }

        override fun actionAfterDialogShow(dialog: Dialog) {
        }

        override fun onDialogFocusChanged(dialog: Dialog, hasFocus: Boolean) {
        }
    }

    /**
     * status is true only for a successful captcha. msg holds the failure text, the captcha
     * message or the busy notice.
     */
    data class Result(val status: Boolean, val msg: String)
}
