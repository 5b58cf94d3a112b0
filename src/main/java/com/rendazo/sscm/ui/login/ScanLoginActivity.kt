/*
 * Shows a screen that confirms a QR-code login. It reads the scanned code from the launching
 * intent, and a tap on the confirm text shows a loading indicator and asks LoginViewModel to post
 * that code. The observer registered in initData hides the loading, then either shows a success or
 * failure toast from the returned status and closes the screen, or, on a nonzero code, shows the
 * server message and stays open.
 */
package com.rendazo.sscm.ui.login

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.data.ScanConfirmData
import com.rendazo.sscm.data.ScanPCLoginStatus
import com.rendazo.sscm.databinding.ActivityScanLoginBinding
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.observeSafely
import listeners.ViewClickListener

class ScanLoginActivity :  BaseViewBindingActivity<ActivityScanLoginBinding>(), ViewClickListener {
    private lateinit var viewModel: LoginViewModel
    private var qrInput: String? = null
    override fun init() {
        super.init()
        // This is null when the extra is absent, and it is passed on unchanged.
        qrInput = intent.getStringExtra("key_input")
        mBinding.iconOne.setOnClickListener(this)
        mBinding.detailText.setOnClickListener(this)
        mBinding.cancelText.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // viewModel is lateinit and set here, so a confirm click before initData runs would throw.
        viewModel.qrConfirmResult.observeSafely(this) { result: Result2.Success<ScanConfirmData> ->
            dismissLoading()
            if (result.code == 0) {
                val data: ScanConfirmData? =
                    result.data
                if (data?.qrStatus == ScanPCLoginStatus.YPE_PC_LOGIN_SUCCESS.value) {
                    ToastUtils2.showSuccess(resources.getString(R.string.scan_login_tips_success))
                } else {
                    ToastUtils2.showError(resources.getString(R.string.scan_login_tips_fail))
                }
                // This is reached for any status under code 0, including failure statuses, so the
                // screen closes either way.
                onBackPressed()
            } else {
                ToastUtils2.showError(result.msg)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_login
    }

    override fun getViewBinding(): (LayoutInflater) -> ActivityScanLoginBinding {
        return ActivityScanLoginBinding::inflate
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.cancel_text-> onBackPressed()
            R.id.detail_text -> confirmLogin()
            com.qiyukf.unicorn.R.id.tv_cancel->onBackPressed()
        }
    }

    private fun confirmLogin() {
        val loading = resources.getString(R.string.logging)
        showLoading(loading)
        viewModel.postConfirmLoginQrCode(qrInput)
    }
}
