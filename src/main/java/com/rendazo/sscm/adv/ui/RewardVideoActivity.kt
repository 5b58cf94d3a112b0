/*
 * Demo screen that starts the ad SDK and shows a rewarded video when either of its two text views
 * is tapped. initData enables logging and initializes TTManager before wiring the clicks. Both
 * listeners pass identical parameters to TTManager.showRewardVideo, so the two buttons currently
 * behave the same.
 */
package com.rendazo.sscm.adv.ui

import android.view.LayoutInflater
import android.view.View
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.adv.data.AdInitParam
import com.rendazo.sscm.adv.databinding.ActivityRewardVideoBinding
import com.rendazo.sscm.adv.manager.TTManager
import listeners.ViewClickListener

class RewardVideoActivity : BaseViewBindingActivity<ActivityRewardVideoBinding>() {

    override fun fitsSystemWindows(): Boolean {
        return true
    }

    override fun getViewBinding(): (LayoutInflater) -> ActivityRewardVideoBinding {
        return ActivityRewardVideoBinding::inflate
    }

    override fun initData() {
        // Turns global logging on so the ad helper's log lines appear while testing.
        LogUtils.enabled = true
        TTManager.initSdk(this)
        mBinding.tvLoad.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                TTManager.showRewardVideo(
                    this@RewardVideoActivity,
                    AdInitParam(1, "YOUR_REWARD_AD_CODE_ID", "lsdkjfjdlkfj")
                )
            }
        })
        mBinding.tvShow.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                TTManager.showRewardVideo(
                    this@RewardVideoActivity,
                    AdInitParam(1, "YOUR_REWARD_AD_CODE_ID", "lsdkjfjdlkfj")
                )
            }
        })
    }

}
