/*
 * Loads a rewarded video through the ad SDK and shows it, acting as its own load, interaction and
 * event listener. Callers set the slot code, extra data, adNative and callbacks, then call loadAd.
 * The SDK answers through onRewardVideoAdLoad or onRewardVideoCached, and both route to showAd.
 * Every outcome writes into the one shared playModel: errors and closes clear rewardVideoAd and
 * fire closeCallBack, reward results fire rewardCallBack, and ad events go out through
 * adEventCallback.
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
import app.permission.GsonUtils
import java.lang.ref.WeakReference

class RewardVideoController(
    activity: Activity
) : TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener,
    TTAdInteractionListener {

    /**
     * Must be set before loadAd. When it is null, loadAd reports an error through closeCallBack
     * instead of loading.
     */
    var adNative: TTAdNative? = null
    /**
     * Holds the ad being shown. While it is non-null, showAd will not take another ad, and each
     * close or error path clears it.
     */
    private var rewardVideoAd: TTRewardVideoAd? = null
    var rewardCallBack: ((AdPlayModel) -> Unit)? = null
    var closeCallBack: ((AdPlayModel) -> Unit)? = null
    var adEventCallback: ((AdEventModel) -> Unit)? = null
    /**
     * A weak reference, so the activity can be collected while the SDK still holds this
     * controller. showAd checks it before use.
     */
    private val activityRef = WeakReference(activity)
    val playModel = AdPlayModel()

    fun loadAd() {
        // Both guards fail the same way an SDK error does: they set adError, clear the ad and
        // invoke closeCallBack, so callers hear back through the close path.
        if (playModel.adCode == null) {
            playModel.adError = ErrorModel(-1, "广告位不能为null")
            rewardVideoAd = null
            closeCallBack?.invoke(playModel)
            return
        }
        if (adNative == null) {
            playModel.adError = ErrorModel(-1, "加载engine为null")
            rewardVideoAd = null
            closeCallBack?.invoke(playModel)
            return
        }
        // A null extra is sent as an empty string.
        val adSlot = AdSlot.Builder()
            .setCodeId(playModel.adCode)//广告位id
            .setAdLoadType(TTAdLoadType.PRELOAD)//预加载
            .setMediaExtra(playModel.extra ?: "")
            .setAdType(7)//激励视频广告
            .build()
        // 加载广告
        adNative?.loadRewardVideoAd(adSlot, this)
    }

    fun setExtra(extra: String?) {
        playModel.extra = extra
    }

    fun setAdCode(adCode: String?) {
        playModel.adCode = adCode
    }

    private fun showAd(ad: TTRewardVideoAd?) {
        // Both load callbacks call this, so the first to arrive shows the ad and any later call
        // returns here.
        if (rewardVideoAd != null) return
        rewardVideoAd = ad
        rewardVideoAd?.rewardAdInteractionListener = this
        val clientBidding = rewardVideoAd
        // onAdEvent only receives interaction events when the ad also implements TTClientBidding.
        if (clientBidding is TTClientBidding) {
            clientBidding.setAdInteractionListener(this)
        }
        val activity = activityRef.get()
        // If the activity is gone or finishing, the ad stays stored but is not shown, and no
        // callback fires.
        if (activity == null || activity.isDestroyed
            || activity.isFinishing
        ) {
            return
        }
        rewardVideoAd?.showRewardVideoAd(activity)
    }

    /**
     * 请求广告错误回调
     */
    override fun onError(code: Int, message: String?) {
        LogUtils.log("REWARD LOAD ERROR $code,$message")
        playModel.adError = ErrorModel(code, message)
        rewardVideoAd = null
        closeCallBack?.invoke(playModel)
    }

    /**
     * 广告加载成功，缓存广告文件完成的回调.
     */
    override fun onRewardVideoCached() {
        LogUtils.log("REWARD LOAD onRewardVideoCached")
    }

    /**
     * 请求激励广告成功回调.
     */
    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
        LogUtils.log("REWARD LOAD onRewardVideoAdLoad $ad")
        showAd(ad)
    }

    /**
     * 激励视频缓存成功回调.
     */
    override fun onRewardVideoCached(ad: TTRewardVideoAd) {
        LogUtils.log("REWARD LOAD onRewardVideoCached $ad")
        showAd(ad)
    }

    /**
     * 激励视频广告被点击
     */
    override fun onAdVideoBarClick() {
        LogUtils.log("REWARD onAdVideoBarClick")
    }

    /**
     * 激励视频广告页面展示
     */
    override fun onAdShow() {
        LogUtils.log("REWARD onAdShow")
        // Records when the ad page appears, in epoch milliseconds.
        playModel.adShowTime = System.currentTimeMillis()
    }

    /**
     * 激励视频广告页面关闭
     */
    override fun onAdClose() {
        LogUtils.log("REWARD onAdClose")
        rewardVideoAd = null
        closeCallBack?.invoke(playModel)
    }

    /**
     * 广告播放完成的回调，即用户观看完了整个广告
     */
    override fun onVideoComplete() {
        LogUtils.log("REWARD onVideoComplete")
        playModel.adPlayComplete = true
    }

    /**
     * 广告播放出错的回调
     */
    override fun onVideoError() {
        LogUtils.log("REWARD onVideoError")
        playModel.adError = ErrorModel(-1, "广告播放失败")
        rewardVideoAd = null
        closeCallBack?.invoke(playModel)
    }

    /**
     * 激励视频奖励达到（rewardVerify为true）或未达到（rewardVerify为false）发放条件的回调
     *
     * @param rewardVerify 激励视频是否完成有效观看。
     * @param bundle       奖励的具体信息。
     */
    override fun onRewardArrived(
        rewardVerify: Boolean,
        rewardType: Int,
        bundle: Bundle?
    ) {
        LogUtils.log("REWARD onRewardVerify $rewardVerify,$rewardType,${GsonUtils.toJson(bundle)}")
        // rewardCallBack and closeCallBack receive the same playModel instance, so these reward
        // fields are still readable at close.
        playModel.rewardVerify = rewardVerify
        playModel.rewardBundleModel = RewardBundleModel(bundle)
        rewardCallBack?.invoke(playModel)
    }

    /**
     * 激励视频广告发生跳过行为的回调
     */
    override fun onSkippedVideo() {
        LogUtils.log("REWARD onSkippedVideo")
        // Only marks the skip. Closing is still reported by onAdClose.
        playModel.skip = true
    }

    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
    }

    override fun onAdEvent(type: Int, ecpm: MutableMap<String, Any>?) {
        LogUtils.log("REWARD onAdEvent $type,${GsonUtils.toJson(ecpm)}")
        // ecpm may be null and is passed on unchanged.
        adEventCallback?.invoke(AdEventModel(type, ecpm))
    }
}
