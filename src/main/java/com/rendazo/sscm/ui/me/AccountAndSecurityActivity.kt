/*
 * Account and security screen that shows the current user's bound phone number and links to
 * account cancellation.
 */
package com.rendazo.sscm.ui.me

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import app.binding.ActivityAccountAndSecurityBinding
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.sscm.R
import com.rendazo.sscm.manager.user.UserManager
import listeners.ViewClickListener

/**
 * 账户与安全
 */
class AccountAndSecurityActivity : BaseViewBindingActivity<ActivityAccountAndSecurityBinding>(),
    ViewClickListener {

    override fun fitsSystemWindows(): Boolean = true

    override fun getViewBinding(): (LayoutInflater) -> ActivityAccountAndSecurityBinding =
        ActivityAccountAndSecurityBinding::inflate

    override fun getLayoutId(): Int = R.layout.activity_account_and_security

    override fun init() {
        super.init()
        mBinding.titleView.setBackAction(this).setTitle(getString(R.string.titleBar_account))
        // Reads the LiveData's current value once, so the text is null when no user is loaded and
        // later user changes are not shown while the screen stays open.
        mBinding.tvBandPhone.text = UserManager.userLiveData.value?.phone
        mBinding.tvAccountCancellation.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.tv_account_cancellation -> {
                // Started as an ordinary activity, so pressing back from cancellation returns
                // here.
                startActivity(Intent(this, AccountCancellationActivity::class.java))
            }
        }
    }

}
