/*
 * Plays an ad described by the link's JSON params and passes the ad's callbacks on to the page's
 * web view. handle parses the params into AdInitParam and returns silently when parsing yields
 * null. Only adType 1 is handled, by starting a reward video through TTManager. Each of the three
 * callbacks finds the view tagged "BridgeWebView" under the activity's content frame and, if it is
 * a BridgeWebView, calls the matching JS handler with the data serialized to JSON. Exceptions are
 * reported together with the link instead of being thrown.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.rendazo.android.common.JSMethod
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.adv.data.AdInitParam
import com.rendazo.sscm.adv.manager.TTManager
import app.ext.ErrorReporter
import app.common.ui.JsonHelper
import java.lang.ref.WeakReference

/**
 * 播放广告，并把广告的关闭、奖励和事件回调通知给页面中的 BridgeWebView
 */
class AppRouterNativeHandlerPlayAd : NativeHandler {

    override fun handle(activity: Activity, link: LinkData) {
        try {
            val param = JsonHelper.parseObjectSafely(link.params, AdInitParam::class.java) ?: return
            // The callbacks hold only a weak reference. Once the activity is collected, get()
            // returns null and the callbacks do nothing.
            val weakActivity = WeakReference<Activity>(activity)
            when(param.adType){
                // Any other adType matches no branch and nothing is played.
                1 -> TTManager.showRewardVideo(weakActivity.get(),param,
                    closeCallBack = { data ->
                        weakActivity.get()?.findViewById<FrameLayout>(android.R.id.content)
                            ?.findViewWithTag<View>("BridgeWebView")
                            ?.run {
                                // A view with this tag that is not a BridgeWebView is skipped; no
                                // JS response callback is passed.
                                if (this is BridgeWebView) {
                                    this.callHandler(JSMethod.OnAdClose.getMethod(), JsonHelper.toJsonSafely(data), null)
                                }
                            }
                    },
                    rewardCallBack = { data -> weakActivity.get()?.findViewById<FrameLayout>(android.R.id.content)
                        ?.findViewWithTag<View>("BridgeWebView")
                        ?.run {
                            if (this is BridgeWebView) {
                                // Reward notifications go to the OnAdReward handler.
                                this.callHandler(JSMethod.OnAdReward.getMethod(), JsonHelper.toJsonSafely(data), null)
                            }
                        } },
                    adEvent = { data -> weakActivity.get()?.findViewById<FrameLayout>(android.R.id.content)
                        ?.findViewWithTag<View>("BridgeWebView")
                        ?.run {
                            if (this is BridgeWebView) {
                                // Every ad event is forwarded through OnAdEvent.
                                this.callHandler(JSMethod.OnAdEvent.getMethod(), JsonHelper.toJsonSafely(data), null)
                            }
                        }
                    })
            }
        } catch (e: Exception) {
            // The link is included in the report message, and handle then returns normally.
            ErrorReporter.report(Throwable("AppRouterNativeHandlerPlayAd go error with link=$link", e))
        }
    }
}
