/*
 * Lets the user cancel their account. The confirm button opens a dialog whose left button shows
 * loading and asks MeViewModel to cancel. The observer registered in initData hides the loading.
 * On code 0 it logs out and restarts at LoginActivity in a fresh task; otherwise it shows the
 * returned message. mMeViewModel is lateinit and set only in initData, so the dialog's left button
 * relies on initData having run first.
 */
package com.rendazo.sscm.ui.me

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import databinding.ActivityAccountCancellationBinding
import app.binding.BannerItemBinding
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.help.DialogHelper
import com.rendazo.sscm.logout
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.ui.login.LoginActivity
import listeners.ViewClickListener

/**
 * 账户与安全——>注销账号
 */
class AccountCancellationActivity : BaseViewBindingActivity<ActivityAccountCancellationBinding>(), ViewClickListener {

    private lateinit var mMeViewModel: MeViewModel

    override fun fitsSystemWindows(): Boolean = true

    override fun getViewBinding(): (LayoutInflater) -> ActivityAccountCancellationBinding =
        ActivityAccountCancellationBinding::inflate

    override fun getLayoutId(): Int = R.layout.activity_account_cancellation

    override fun init() {
        super.init()
        mBinding.titleView.setBackAction(this).setTitle(getString(R.string.account_cancellation_name))
        mBinding.confirmButton.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        // ViewModelProviders.of(this) scopes the ViewModel to this activity, so it survives
        // configuration changes.
        mMeViewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        //注销账号回调
        mMeViewModel.accountCancellationResult.observeSafely(this) { result ->
            dismissLoading()
            // Code 0 takes the success branch; any other code shows result.msg and leaves the user
            // on this screen.
            if (result.code == 0) {
                ToastUtils2.showSuccess(getString(R.string.cancel_success_tip))
                // logout runs before the login screen is started.
                logout()
                // 清空任务栈后回到登录页
                val intent = Intent(this, LoginActivity::class.java)
                // NEW_TASK together with CLEAR_TASK finishes every activity in the current task,
                // so back from the login screen cannot return to the account screens.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("", "")
                startActivity(intent)
            } else {
                ToastUtils2.showError(result.msg)
            }
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.confirm_button -> {
                showCancelDialog()
            }
        }
    }

    private fun showCancelDialog() {
        // Uses the banner item layout only for its subtitle as the dialog body.
        val content = BannerItemBinding.inflate(layoutInflater)
        content.subtitleText.text = getString(R.string.account_cancellation_tip2)
        DialogHelper.showViewConfirmDialog(
            this,
            content.root,
            getString(R.string.account_cancellation_confirm),
            getString(R.string.account_cancellation_not),
            object : DialogHelper.ConfirmDialogListener {
                // The left button carries the confirm label, so it starts cancellation; it
                // dismisses first so only the loading view remains.
                override fun onLeftClicked(dialog: Dialog) {
                    dialog.dismiss()
                    showLoading(R.string.cancel_ing_tip)
                    mMeViewModel.accountCancellation()
                }

                override fun onRightClicked(dialog: Dialog) {
                    dialog.dismiss()
                }
            }
        ).apply {
            // Touches outside do not close the dialog; the user must choose one of the two
            // buttons.
            setCanceledOnTouchOutside(false)
            show()
        }

    }


}
