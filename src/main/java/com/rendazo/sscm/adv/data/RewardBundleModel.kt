package com.rendazo.sscm.adv.data

import android.os.Bundle
import androidx.annotation.Keep

/**
 * What a rewarded video's onRewardArrived bundle says about the reward (Pangle's reward extra keys), kept on
 * AdPlayModel and sent to the page with it. A null bundle leaves every field empty.
 */
@Keep
data class RewardBundleModel(
    var serverErrorCode: Int? = null,
    var serverErrorMsg: String? = null,
    var rewardName: String? = null,
    var rewardAmount: Int? = null,
    var rewardPropose: Float? = null,
) {
    constructor(bundle: Bundle?) : this(
        bundle?.getInt(KEY_ERROR_CODE),
        bundle?.getString(KEY_ERROR_MSG),
        bundle?.getString(KEY_REWARD_NAME),
        bundle?.getInt(KEY_REWARD_AMOUNT),
        bundle?.getFloat(KEY_REWARD_PROPOSE),
    )

    companion object {
        const val KEY_ERROR_CODE = "reward_extra_key_error_code"
        const val KEY_ERROR_MSG = "reward_extra_key_error_msg"
        const val KEY_REWARD_NAME = "reward_extra_key_reward_name"
        const val KEY_REWARD_AMOUNT = "reward_extra_key_reward_amount"
        const val KEY_REWARD_PROPOSE = "reward_extra_key_reward_propose"
    }
}
