/*
 * Adapts the SDK start callback to two lambdas and records the outcome in TTManager's started
 * flag, which startSdk reads to skip starting again.
 */
package com.rendazo.sscm.adv.manager

import com.bytedance.sdk.openadsdk.TTAdSdk
import com.rendazo.android.common.utils.LogUtils

class StartCallback(
    private val onStarted: () -> Unit,
    private val onFailed: (Int, String?) -> Unit
) : TTAdSdk.Callback {
    override fun fail(code: Int, msg: String?) {
        LogUtils.log("TTManager start error $code,$msg")
        TTManager.setStarted(false)
        onFailed.invoke(code, msg)
    }

    override fun success() {
        // The flag is set only after onStarted returns.
        onStarted.invoke()
        TTManager.setStarted(true)
    }
}
