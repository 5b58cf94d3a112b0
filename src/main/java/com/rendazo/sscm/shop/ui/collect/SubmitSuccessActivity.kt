/*
 * Shows a confirmation screen after a store submission. Callers open it only through start(),
 * which sends a plain Intent with no extras.
 */
package com.rendazo.sscm.shop.ui.collect

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.rendazo.android.common.base.BaseViewBindingActivity
import app.shop.binding.SubmitSuccessBinding as ShopCollectSubmitSuccessBinding
import listeners.ViewClickListener

class SubmitSuccessActivity : BaseViewBindingActivity<ShopCollectSubmitSuccessBinding>() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SubmitSuccessActivity::class.java))
        }
    }

    /**
     * The base class uses this inflate function to create mBinding, which initData depends on.
     */
    override fun getViewBinding(): (LayoutInflater) -> ShopCollectSubmitSuccessBinding =
        ShopCollectSubmitSuccessBinding::inflate

    override fun initData() {
        super.initData()
        mBinding.titleView.setTitle("提交成功")
        mBinding.titleView.setBackAction(this)
        mBinding.backTv.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // This closes only this screen, so the user returns to whatever activity lies
                // beneath it in the back stack.
                finish()
            }
        })
    }

}
