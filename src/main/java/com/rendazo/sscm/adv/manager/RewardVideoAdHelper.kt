/*
 * Loads a rewarded video ad through a TTAdNative engine and shows it as soon as the SDK hands it
 * back. Outcomes are reported through three optional callbacks. The caller sets the engine, ad
 * code, extra and callbacks before calling loadAd. The helper is its own load listener, and once
 * showAd accepts an ad it is also that ad's interaction listeners. adPlayModel is the shared
 * state: error, show time, skip, completion and reward fields build up on that one object, which
 * is passed to both the close and the reward callbacks. Each place that records adError also
 * clears rewardAd and fires closeCallback.
 */
package com.rendazo.sscm.adv.manager

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdInteractionListener
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTClientBidding
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.adv.data.AdEventModel
import com.rendazo.sscm.adv.data.AdPlayModel
import com.rendazo.sscm.adv.data.ErrorModel
import com.rendazo.sscm.adv.data.RewardBundleModel
import app.common.ui.JsonHelper
import java.lang.ref.WeakReference

class RewardVideoAdHelper(activity: Activity) : TTAdNative.RewardVideoAdListener,
    TTRewardVideoAd.RewardAdInteractionListener, TTAdInteractionListener {
    /**
     * Held weakly so a pending load does not keep the activity alive; showAd resolves it and skips
     * showing if it has been collected or destroyed.
     */
    private val activityRef = WeakReference(activity)
    /**
     * Public so callers can read the accumulated result; every callback receives this same
     * instance, not a copy.
     */
    val adPlayModel = AdPlayModel()

    private var adNative: TTAdNative? = null
    /**
     * Also acts as a guard: non-null means an ad was already accepted, so showAd ignores any later
     * ad until a close or error clears it.
     */
    private var rewardAd: TTRewardVideoAd? = null
    private var rewardCallback: ((AdPlayModel) -> Unit)? = null
    private var eventCallback: ((AdEventModel) -> Unit)? = null
    private var closeCallback: ((AdPlayModel) -> Unit)? = null

    fun loadAd() {
        // Missing ad code fails immediately with code -1 and goes through the same close path as
        // an SDK error, so callers handle a single outcome.
        if (adPlayModel.adCode == null) {
            adPlayModel.adError = ErrorModel(-1, "广告位不能为null")
            rewardAd = null
            closeCallback?.invoke(adPlayModel)
            return
        }
        if (adNative == null) {
            adPlayModel.adError = ErrorModel(-1, "加载engine为null")
            rewardAd = null
            closeCallback?.invoke(adPlayModel)
            return
        }
        // A null extra becomes an empty media extra; the code id comes from adPlayModel, so
        // setAdCode must run before loadAd.
        val adSlot = AdSlot.Builder()
            .setCodeId(adPlayModel.adCode)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .setMediaExtra(adPlayModel.extra ?: "")
            .setAdType(7)
            .build()
        // Results come back asynchronously to onError, onRewardVideoAdLoad or onRewardVideoCached
        // on this object.
        adNative?.loadRewardVideoAd(adSlot, this)
    }

    fun setAdNative(adNative: TTAdNative?) {
        this.adNative = adNative
    }

    fun setEventCallback(callback: ((AdEventModel) -> Unit)?) {
        this.eventCallback = callback
    }

    fun setCloseCallback(callback: ((AdPlayModel) -> Unit)?) {
        this.closeCallback = callback
    }

    fun setRewardCallback(callback: ((AdPlayModel) -> Unit)?) {
        this.rewardCallback = callback
    }

    fun setExtra(s: String?) {
        this.adPlayModel.extra = s
    }

    fun setAdCode(s: String?) {
        this.adPlayModel.adCode = s
    }

    /**
     * Notification that the ad is closed
     */
    override fun onAdClose() {
        LogUtils.log("REWARD onAdClose")
        rewardAd = null
        closeCallback?.invoke(adPlayModel)
    }

    /**
     * Ad event callback
     */
    override fun onAdEvent(eventType: Int, map: Map<String, Any>?) {
        LogUtils.log("REWARD onAdEvent $eventType,${JsonHelper.toJsonSafely(map)}")
        eventCallback?.invoke(AdEventModel(eventType, map))
    }

    /**
     * Ad Show
     */
    override fun onAdShow() {
        LogUtils.log("REWARD onAdShow")
        // Wall-clock milliseconds of the moment the ad was displayed, kept in the model for the
        // callbacks to read.
        adPlayModel.adShowTime = System.currentTimeMillis()
    }

    /**
     * Ad video bar clicked
     */
    override fun onAdVideoBarClick() {
        LogUtils.log("REWARD onAdVideoBarClick")
    }

    /**
     * Failed to load Ad
     * @param code Failed error code
     * @param message Failed error message
     */
    override fun onError(code: Int, message: String?) {
        LogUtils.log("REWARD LOAD ERROR $code,$message")
        adPlayModel.adError = ErrorModel(code, message)
        rewardAd = null
        closeCallback?.invoke(adPlayModel)
    }

    /**
     * Left empty; reward state is recorded only in onRewardArrived.
     */
    override fun onRewardVerify(
        isRewardValid: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
    }

    /**
     * Stores validity and wraps the extra bundle before invoking rewardCallback, so the callback
     * sees the current reward state. This can fire before onAdClose.
     */
    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
        LogUtils.log("REWARD onRewardVerify $isRewardValid,$rewardType,${JsonHelper.toJsonSafely(extraInfo)}")
        adPlayModel.rewardVerify = isRewardValid
        adPlayModel.rewardBundleModel = RewardBundleModel(extraInfo)
        rewardCallback?.invoke(adPlayModel)
    }

    /**
     * Load Ad Callback
     * @param ad TTRewardVideoAd
     */
    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
        LogUtils.log("REWARD LOAD onRewardVideoAdLoad $ad")
        // Both the load and the cached callbacks call showAd; its rewardAd guard makes sure only
        // the first arriving ad is shown.
        showAd(ad)
    }

    override fun onRewardVideoCached() {
        LogUtils.log("REWARD LOAD onRewardVideoCached")
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd) {
        LogUtils.log("REWARD LOAD onRewardVideoCached $ad")
        showAd(ad)
    }

    /**
     * Listeners are attached before the activity check, so if the activity is gone the ad is still
     * kept in rewardAd but not shown.
     */
    private fun showAd(ad: TTRewardVideoAd?) {
        if (rewardAd != null) {
            return
        }
        rewardAd = ad
        // The ad is also cast to TTClientBidding to register the general interaction listener,
        // which feeds onAdEvent.
        rewardAd?.setRewardAdInteractionListener(this)
        (rewardAd as TTClientBidding?)?.setAdInteractionListener(this)
        val activity = activityRef.get()
        if (activity == null || activity.isDestroyed) {
            return
        }
        if (activity.isFinishing) {
            return
        }
        rewardAd?.showRewardVideoAd(activity)
    }

    /**
     * The advertisement was skipped
     */
    override fun onSkippedVideo() {
        LogUtils.log("REWARD onSkippedVideo")
        // Only sets a flag; it is reported when closeCallback later passes the model.
        adPlayModel.skip = true
    }

    /**
     * Advertisement playback completed
     */
    override fun onVideoComplete() {
        LogUtils.log("REWARD onVideoComplete")
        // Only sets a flag, read by whoever receives the model on close or reward.
        adPlayModel.adPlayComplete = true
    }

    /**
     * Ad playback failed
     */
    override fun onVideoError() {
        LogUtils.log("REWARD onVideoError")
        // A playback failure ends the session like a load error: code -1, rewardAd cleared, close
        // callback fired.
        adPlayModel.adError = ErrorModel(-1, "广告播放失败")
        rewardAd = null
        closeCallback?.invoke(adPlayModel)
    }

}
