/*
 * Takes the SMS security code for the phone number passed in the intent, logs in with it, and lets
 * the user ask for a new code once a countdown ends. init connects the countdown timer to the
 * resend text and the code input to the login request. initData creates the view model and
 * observes the login and SMS results. The loggingIn flag, set by the input listener and cleared by
 * the login observer, stops repeat requests. One login error code closes this screen and shows its
 * message in a dialog on the login screen.
 */
package com.rendazo.sscm.ui.login

import android.app.Dialog
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.activity.ActivityStackHolder
import app.binding.BannerItemBinding
import com.rendazo.sscm.databinding.ActivitySecurityCodeBinding
import app.common.ui.DrawableHelper
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.loginUser
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.help.DialogHelper as DialogFactory
import com.rendazo.sscm.util.SecurityCodeTimer

class SecurityCodeActivity: BaseViewBindingActivity<ActivitySecurityCodeBinding>(), View.OnClickListener {

    /**
     * Set when a login request is sent and cleared when any login result arrives, so repeat
     * completions of the code are dropped while a request is pending.
     */
    private var loggingIn = false
    /**
     * Lazy, so init, the SMS observer and onDestroy all use one timer; TIME and INTERVAL make a
     * 60-second countdown that ticks every second.
     */
    private val mNormalDownTimer: SecurityCodeTimer by lazy {
        SecurityCodeTimer(
            TIME,
            INTERVAL
        )
    }
    private var phoneNum: String? = ""
    override fun init() {
        super.init()
        phoneNum = intent.getStringExtra("phone_num")
        mBinding.run {
            titleView.setBackAction(this@SecurityCodeActivity)
            textThird.text = getString(R.string.security_code_second_title, phoneNum)
            mNormalDownTimer.setListener(object : SecurityCodeTimer.TimerListener {
                // l is the remaining milliseconds, so 59000 shows the regain label followed by "·
                // 59s" while the resend text stays disabled.
                override fun onTick(l: Long) {
                    switchTvGetSecurityCodeStatus(
                        false,
                        DrawableHelper.resolveColor(
                            this@SecurityCodeActivity,
                            com.qiyukf.unicorn.R.color.tv_security_gray_1
                        ),
                        "${getString(R.string.regain)} · ${l / 1000}s"
                    )
                }

                // When the countdown ends, the text is enabled again and shows only the regain
                // label, so it can be clicked to resend.
                override fun onFinish() {
                    switchTvGetSecurityCodeStatus(
                        true,
                        DrawableHelper.resolveColor(
                            this@SecurityCodeActivity,
                            com.qiyukf.unicorn.R.color.tv_security_blue_1
                        ),
                        getString(R.string.regain)
                    )
                }

            })
            textFirst.setOnClickListener(this@SecurityCodeActivity)
            // Starting here blocks resending for the first 60 seconds on this screen.
            mNormalDownTimer.start()
            // Receives the code so far and whether entry is complete; a null code or phone number
            // is sent as an empty string.
            verificationView.listener = { code: String?, finish: Boolean ->
                if (finish && !loggingIn) {
                    loggingIn = true
                    showLoading(getString(R.string.logging))
                    loginViewModel.login(code.orEmpty(), phoneNum?:"")
                }
                if (finish && loggingIn) {
                    LogUtils.log("intercept multiple login action")
                }
            }
        }
    }

    private lateinit var loginViewModel: LoginViewModel

    override fun initData() {
        super.initData()

        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        loginViewModel.loginResult.observeSafely(this) {
            // Cleared for every result, success or failure, so a newly completed code can try
            // again.
            loggingIn = false
            dismissLoading()
            // Success with data logs the user in through the application context; success without
            // data shows an error toast.
            if (it.code == 0) {
                it.data?.let { user ->
                    applicationContext.loginUser(user)
                } ?: ToastUtils2.show(getString(R.string.error_data))
            } else if (it.code == 189022) {
                // 关闭当前页面并在登录页弹窗提示
                showReloginDialog(it.msg)
            } else {
                // Other failures clear the input so the code has to be entered again.
                mBinding.verificationView.clearAll()
                ToastUtils2.show(it.msg)
            }
        }
        loginViewModel.smsResult.observeSafely(this) {
            dismissLoading()
            // After a successful resend, the input is cleared and the countdown restarts, which
            // disables the resend text again.
            if (it.code == 0) {
                mBinding.verificationView.clearAll()
                mNormalDownTimer.start()
            } else {
                ToastUtils2.showText(it.msg)
            }
        }
    }



    override fun onClick(v: View?) {
        // The loading shown here is dismissed by the smsResult observer in initData.
        if (v?.id == mBinding.textFirst.id) {
            showLoading(getString(R.string.sending))
            loginViewModel.sendLoginSms(phoneNum?:"")
        }
    }


    override fun fitsSystemWindows(): Boolean = true
    override fun getLayoutId(): Int = R.layout.activity_security_code
    override fun getViewBinding(): (LayoutInflater) -> ActivitySecurityCodeBinding = ActivitySecurityCodeBinding::inflate

    companion object {
        private const val TIME = 60 * 1000L
        private const val INTERVAL = 1000L
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Any Throwable from cancelling the timer is ignored, so destruction carries on.
            mNormalDownTimer.cancel()
        } catch (ignore: Throwable) {
        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.handleTouchEvent(this, ev, mBinding.verificationView)
        return super.dispatchTouchEvent(ev)
    }



    private fun showReloginDialog(msg: String?) {
        try {
            // Finishes this screen first and shows the dialog on the LoginActivity taken from the
            // activity stack; if anything here throws, the message is shown as a toast instead.
            finish()
            val activity = ActivityStackHolder.getInstance().stack.getActivity(LoginActivity::class.java)
            val message = "$msg\n${activity.getString(R.string.relogin)}"
            val vb = BannerItemBinding.inflate(layoutInflater)
            vb.subtitleText.text = message
            val dialog = DialogFactory.showViewButtonDialog(
                activity,
                vb.root,
                activity.getString(R.string.got_it),
                DismissDialogListener()
            )
            // Outside touches don't close the dialog; only its button does, through
            // DismissDialogListener.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } catch (tr: Throwable) {
            tr.printStackTrace()
            ToastUtils2.show(msg)
        }
    }

    /**
     * Called by the timer callbacks to set the resend text's enabled state, color and label
     * together.
     */
    fun switchTvGetSecurityCodeStatus(enable: Boolean, color: Int, text: String) {
        mBinding.textFirst.isEnabled = enable
        mBinding.textFirst.setTextColor(color)
        mBinding.textFirst.text = text
    }


    class DismissDialogListener: DialogFactory.ButtonClickListener {
        override fun onButtonClicked(dialog: Dialog) {
            dialog.dismiss()
        }
    }
}
