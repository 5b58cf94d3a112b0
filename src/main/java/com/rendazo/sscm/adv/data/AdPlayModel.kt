/*
 * Result handed to ad callbacks. Every field is nullable and defaults to null, so a model built
 * with only adError reports a failure.
 */
package com.rendazo.sscm.adv.data

data class AdPlayModel(
    var adCode: String? = null,//广告Code
    var adShowTime: Long? = null,
    var extra: String? = null,
    var rewardBundleModel: RewardBundleModel? = null,
    var rewardVerify: Boolean? = null,
    var skip: Boolean? = null,//是否跳过
    var adPlayComplete: Boolean? = null,//是否播放完成
    var adError: ErrorModel? = null//错误信息
)
