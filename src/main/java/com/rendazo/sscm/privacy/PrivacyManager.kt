/*
 * Stores and clears privacy consent in the default MMKV store and starts the work that depends on
 * consent. grant writes the flags synchronously. It then runs Initializer on an IO coroutine and
 * switches to Main for map setup and the callback. revokeWithCleanup clears the flags and resets
 * Initializer and cached app info. isGranted delegates to AgreementState and does not read these
 * keys here.
 */
package com.rendazo.sscm.privacy

import android.app.Application
import android.os.Process
import app.ext.ErrorReporter
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.sscm.util.AgreementState
import com.rendazo.sscm.util.AppInfoUtils
import com.rendazo.sscm.util.Initializer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 隐私协议管理入口，统一写入 MMKV 的 agreement_grant 与 privacy_policy_version，
 * 内部调用 [Initializer.initWithAgreementGrant]。
 */
object PrivacyManager {

    /** 同意隐私政策，写入 grant、version 并执行初始化，完成后在主线程回调 [onComplete]。 */
    fun grant(application: Application, onComplete: (() -> Unit)? = null) {
        val prefs = MMKV.defaultMMKV()
        // Both keys are written before the coroutine starts, so they stay set even if
        // initialization later throws.
        prefs.putBoolean("agreement_grant", true)
        prefs.putInt("privacy_policy_version", 2)
        CoroutineScopes.getIoScope().launch {
            try {
                // Lowers the priority of the worker thread running this coroutine, so
                // initialization competes less with the UI thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                Initializer.initWithAgreementGrant(application)
                withContext(Dispatchers.Main) {
                    // Map setup runs on Main only after initWithAgreementGrant returns, and it is
                    // skipped if that call throws.
                    Initializer.initMap(application)
                    onComplete?.invoke()
                }
            } catch (t: Throwable) {
                ErrorReporter.report(Throwable("PrivacyManager.grant error", t))
                // onComplete still runs on failure, so callers cannot tell success from error
                // through it; a null callback is skipped.
                withContext(Dispatchers.Main) { onComplete?.invoke() }
            }
        }
    }

    fun isGranted(): Boolean = AgreementState.isAgreed()

    fun revoke() {
        val prefs = MMKV.defaultMMKV()
        prefs.putBoolean("agreement_grant", false)
        // The version key is removed rather than overwritten.
        prefs.removeValueForKey("privacy_policy_version")
    }

    /**
     * 收回隐私政策同意：清除 grant 与 version，并重置初始化状态与应用信息缓存。
     */
    fun revokeWithCleanup() {
        // The stored flags are cleared first, then the in-memory initialization flags and the app
        // info cache.
        revoke()
        Initializer.resetFlags()
        AppInfoUtils.clearCachedInfo()
    }
}
