/*
 * Singleton around the ad SDK. initSdk configures it once, startSdk starts it or reuses an earlier
 * successful start, and showRewardVideo runs on that start to load a rewarded video through
 * RewardVideoAdHelper. State shared across calls sits in private flags and a cached TTAdNative:
 * started is written by StartCallback, rewardRequesting blocks overlapping loads, and adNative is
 * reused between requests. Callers get results and errors only through the lambdas they pass in,
 * as AdPlayModel values.
 */
package com.rendazo.sscm.adv.manager

import android.app.Activity
import android.content.Context

import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.openadsdk.R
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.adv.data.AdEventModel
import com.rendazo.sscm.adv.data.AdInitParam
import com.rendazo.sscm.adv.data.AdPlayModel
import com.rendazo.sscm.adv.data.ErrorModel

import java.lang.ref.WeakReference

object TTManager {
    private var started = false//sdk启动
    private var rewardRequesting = false//激励广告正在请求中
    private var startCallback: TTAdSdk.Callback? = null //sdk启动回调
    private var adNative: TTAdNative? = null//广告实例
    private var initialized = false//sdk初始化

    fun setStarted(started: Boolean) {
        TTManager.started = started
    }

    //android sdk 初始化
    fun initSdk(context: Context) {
        // Repeated calls do nothing. The flag is set only after init returns, so if init throws, a
        // later call tries again.
        if (initialized) return
        TTAdSdk.init(context, buildConfig("YOUR_PANGLE_APP_ID"))
        initialized = true
    }

    //配置
    private fun buildConfig(appId: String): TTAdConfig {
        return TTAdConfig.Builder()
            .appId(appId)
            .appName(BaseApplication.getAppContext().getString(R.string.app_name))
            .useTextureView(true)//使用TextureView控件播放视频
            .allowShowNotify(false)//是否允许sdk展示通知栏提示
            .debug(false)
            .directDownloadNetworkType(4, 3)//允许直接下载的网络状态集合
            .supportMultiProcess(false)//是否支持多进程
            .build()
    }

    fun getAdManager(): TTAdManager {
        return TTAdSdk.getAdManager()
    }

    //start sdk
    fun startSdk(
        success: () -> Unit,
        fail: (Int, String?) -> Unit
    ) {
        // Once a start has succeeded, success runs at once and the SDK is not started again.
        if (started) {
            success.invoke()
        } else {
            startCallback = StartCallback(success, fail)
            TTAdSdk.start(startCallback!!)
        }
    }

    //激励广告
    @JvmStatic
    fun showRewardVideo(
        activity: Activity?,
        param: AdInitParam? = null,
        closeCallBack: ((AdPlayModel) -> Unit)? = null,//广告关闭回调
        rewardCallBack: ((AdPlayModel) -> Unit)? = null,//广告完成回调
        adEvent: ((AdEventModel) -> Unit)? = null//广告事件回调
    ) {
        // A weak reference keeps the host activity from being held while the SDK start is pending.
        // If the activity has been collected by then, no ad loads and no callback fires.
        val ref =
            WeakReference(activity ?: ActivityUtils.getTopActivity())
        // On start failure, the fail branch passes the SDK's code and message to closeCallBack as
        // an ErrorModel. If the ad code is null or empty, the success branch returns with no
        // callback at all.
        startSdk(success = {
            if (param?.adCodeAndroid.isNullOrEmpty()) return@startSdk

            //如果广告实例为空
            if (adNative == null) {
                // Built lazily with the application context and reused across requests until the
                // reward callback clears it.
                adNative = getAdManager().createAdNative(BaseApplication.getAppContext())
            }
            //如果广告在请求中
            if (rewardRequesting) {
                // A request already in flight gives the caller an error model with code -1 instead
                // of a second load.
                closeCallBack?.invoke(
                    AdPlayModel(
                        adError = ErrorModel(
                            -1,
                            "广告请求频繁"
                        )
                    )
                )
                return@startSdk
            }
            //开始广告请求
            ref.get()?.let { hostActivity ->
                val rewardVideoAd = RewardVideoAdHelper(hostActivity)
                rewardVideoAd.setAdNative(adNative)//设置广告实例
                rewardVideoAd.setExtra(param?.extra)
                rewardVideoAd.setAdCode(param?.adCodeAndroid)
                rewardVideoAd.setCloseCallback {
                    // Only the close callback clears the in-flight flag, so the next request can
                    // load after this ad closes.
                    rewardRequesting = false
                    closeCallBack?.invoke(rewardVideoAd.adPlayModel)
                }
                rewardVideoAd.setRewardCallback {
                    // Clearing the instance makes the next request build a fresh one.
                    adNative = null//置空
                    rewardCallBack?.invoke(rewardVideoAd.adPlayModel)
                }
                rewardVideoAd.setEventCallback {
                    adEvent?.invoke(it)
                }
                // Set right before loadAd so that a call arriving during loading hits the guard
                // above.
                rewardRequesting = true
                rewardVideoAd.loadAd()
            }
        }, fail = { code, msg ->
            closeCallBack?.invoke(AdPlayModel(adError = ErrorModel(code, msg)))
        })
    }
}
