/*
 * Login screen that takes a phone number and agreement consent, then asks LoginViewModel to send
 * an SMS code and opens SecurityCodeActivity when the code comes back as 0. init wires the
 * listeners, builds the clickable agreement text and then checks privacy. Without granted privacy
 * it goes to SplashActivity and finishes; otherwise it requests a quick-login token. The phone
 * text and the agreementChecked flag together decide how the next button looks, and submitLogin
 * re-checks both. When consent is missing, submitLogin shows a dialog whose confirm sets the flag
 * and submits again. submitLogin relies on the lateinit loginViewModel, which is assigned in
 * initData.
 */
package com.rendazo.sscm.ui.login

import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.ViewModelProviders

import app.activity.ActivityStackHolder

import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.DimenUtils
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.databinding.ActivityLoginBinding
import app.binding.BannerItemBinding
import app.binding.SpanTextBinding
import com.rendazo.sscm.help.DialogHelper as DialogFactory
import com.rendazo.sscm.help.QuickLoginHelper
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.openWebPage
import com.rendazo.sscm.privacy.PrivacyManager
import com.rendazo.sscm.ui.splash.SplashActivity
import com.rendazo.sscm.util.CommonUtil

import app.common.ui.DrawableHelper

import listeners.ClickFilter
import listeners.ViewClickListener

import span.BaseLinkSpan

class LoginActivity : BaseViewBindingActivity<ActivityLoginBinding>(), ViewClickListener {

    /**
     * Assigned in initData and used by submitLogin and the smsResult observer.
     */
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Starts false. The check icon toggles it, and confirming the agreement dialog sets it to
     * true.
     */
    private var agreementChecked = false

    override fun getViewBinding(): (LayoutInflater) -> ActivityLoginBinding {
        return ActivityLoginBinding::inflate
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun init() {
        super.init()
        // Converts 10 dp to pixels and uses it for all four corners of the panel background.
        val radius10 = DimenUtils.contextDp2px(this, 10f)
        val loginBg = DrawableHelper.roundedRectDrawable(this, R.color.default_bg, radius10, radius10, radius10, radius10)
        mBinding.loginPanel.background = loginBg
        mBinding.nextButton.setOnClickListener(this)
        mBinding.agreementCheck.setOnClickListener(this)

        mBinding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Every edit to the phone number re-evaluates the icon and the button background.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                updateNextButton()
            }

        })

        val text = getString(R.string.register_and_private_agreement)
        val spanText = buildAgreementText(text, getString(R.string.user_agreement), getString(R.string.private_policy))
        mBinding.agreementText.enableLinkClick()
        mBinding.agreementText.text = spanText

        // Sets the first state: with empty input the button is drawn disabled and the icon
        // unselected.
        updateNextButton()

        // Runs after the UI is set up. If privacy is not granted, the activity finishes straight
        // away.
        checkPrivacyAndLogin()
    }

    private fun checkPrivacyAndLogin() {
        if (PrivacyManager.isGranted().not()) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.putExtra("", "")
            this.startActivity(intent)
            finish()
        } else {
            QuickLoginHelper.requestLoginToken()
        }

    }

    private fun updateNextButton() {
        // Only the background changes. The button's click listener stays active, which is why
        // submitLogin repeats both checks.
        val canProgress = CommonUtil.isPhoneNumber(mBinding.phoneInput.text.toString())
        if (agreementChecked) {
            mBinding.agreementCheck.setImageResource(R.drawable.ic_agreement_selected)
        } else {
            mBinding.agreementCheck.setImageResource(R.drawable.ic_agreement_unselect)
        }
        val enable = canProgress && agreementChecked
        // Both drawables are rebuilt on every call, which means on every keystroke.
        val nextRadius = DimenUtils.dp2px(10f)
        val nextEnableDrawable =
            DrawableHelper.roundedRectDrawable(this, R.color.bg_next_enable_bg, nextRadius, nextRadius, nextRadius, nextRadius)
        val nextDisableDrawable =
            DrawableHelper.roundedRectDrawable(this, R.color.bg_next_not_enable_bg, nextRadius, nextRadius, nextRadius, nextRadius)
        if (enable) {
            mBinding.nextButton.background =  nextEnableDrawable
        } else  {
            mBinding.nextButton.background = nextDisableDrawable
        }
    }

    /**
     * Links only the first occurrence of each agreement name in the prompt, and skips a name that
     * is not found. For example, in the prompt "Read A and B" the target "B" starts at 11, so the
     * span covers 11 to 12.
     */
    private fun buildAgreementText(prompt: String, vararg agreements: String): SpannableString {
        val finalText = SpannableString(prompt)
        val linkColor = DrawableHelper.resolveColor(this, R.color.bg_blue)
        val pressedBg = DrawableHelper.resolveColor(this, R.color.bg_blue_50)
        val transparentBg = DrawableHelper.resolveColor(this, R.color.transparent)
        agreements.forEach { target ->
            val start = prompt.indexOf(target)
            if (start > -1) {
                finalText.setSpan(
                    AgreementSpan(linkColor, pressedBg, transparentBg, target, this),
                    start,
                    start + target.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return finalText
    }

    private fun submitLogin() {
        // The phone is checked before consent, so the agreement dialog only appears for a number
        // that passes isPhoneNumber.
        if (CommonUtil.isPhoneNumber(mBinding.phoneInput.text.toString()).not()) {
            ToastUtils2.showResText(R.string.fail_to_login_tip)
            return
        }
        if (agreementChecked.not()) {
            showAgreementDialog()
            return
        }
        // The loading indicator is dismissed in the smsResult observer, whatever result arrives.
        showLoading(R.string.loading_send_sms)
        loginViewModel.sendLoginSms(mBinding.phoneInput.text.toString())
    }

    override fun initData() {
        loginViewModel = ViewModelProviders.of(this)[LoginViewModel::class.java]
        loginViewModel.smsResult.observeSafely(this) { result ->
            dismissLoading()
            // A null result has a null code, so it falls to the else branch and toasts a null
            // message.
            when (result?.code) {
                0 -> {
                    ToastUtils2.showSuccessText(getString(R.string.toast_success_sent_security_code))
                    val intent = Intent(this, SecurityCodeActivity::class.java)
                    // Passes the number in the input when the response arrives, not necessarily
                    // the one that was submitted.
                    intent.putExtra("phone_num", mBinding.phoneInput.text.toString())
                    startActivity(intent)
                }
                189022 -> {
                    showErrorDialog(result.msg)
                }
                else -> {
                    ToastUtils2.showText(result?.msg)
                }
            }
        }
    }

    private fun showErrorDialog(msg: String?) {
        try {
            // Uses the LoginActivity taken from the activity stack rather than this. Any failure
            // in the lookup, inflation or dialog falls back to a toast of msg.
            val loginActivity = ActivityStackHolder.getInstance().getStack().getActivity(LoginActivity::class.java)
            val bindingItem = BannerItemBinding.inflate(layoutInflater)
            // Shows the server message, then the help-center label on a new line.
            bindingItem.subtitleText.text = "$msg\n${loginActivity.getString(R.string.label_help_center_txt)}"
            val dialog = DialogFactory.showViewButtonDialog(
                loginActivity,
                bindingItem.root,
                loginActivity.getString(R.string.got_it),
                object : DialogFactory.ButtonClickListener {
                    override fun onButtonClicked(dialog: Dialog) {
                        dialog.dismiss()
                    }
                }
            )
            // Touching outside does not close the dialog; only its button does.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } catch (e: Throwable) {
            e.printStackTrace()
            ToastUtils2.showText(msg)
        }

    }

    /**
     * Opens the web page for the agreement whose text equals highlight. pressedTextColor is passed
     * for both of the last two base parameters.
     */
    class AgreementSpan(linkColor: Int, pressedLinkColor: Int, pressedTextColor: Int, private val highlight: String,
                        private val activity: LoginActivity) : BaseLinkSpan(linkColor, pressedLinkColor, pressedTextColor, pressedTextColor) {

        override fun onSpanClick(widget: View?) {
            // Repeated clicks are filtered by the widget id as a string; a null widget uses the
            // key "null".
            if (ClickFilter.isRepeatedClick(widget?.id.toString())) {
                return
            }
            // Compares against the current string resources, so highlight text that matches
            // neither one does nothing.
            when (highlight) {
                activity.getString(R.string.user_agreement) -> openWebPage(
                        activity,
                        "static/page/SSCM/useragreement.html",
                        true,
                    activity.getString(R.string.user_agreement),
                    false
                    )
                activity.getString(R.string.private_policy) -> openWebPage(
                        activity,
                        "static/page/SSCM/privacypolicy.html",
                        true,
                    activity.getString(R.string.private_policy),
                    false)
            }
        }
    }

    private fun showAgreementDialog() {
        val bindingItem = SpanTextBinding.inflate(layoutInflater)
        bindingItem.contentText.enableLinkClick()
        bindingItem.contentText.text = buildAgreementText(getString(R.string.login_authorization2),
            getString(R.string.user_agreement),
            getString(R.string.private_policy)
            )
        // The right button records consent, refreshes the button and retries submitLogin, which
        // now passes the agreement check.
        val dialog = DialogFactory.showViewConfirmDialog(
                this,
                bindingItem.root,
                getString(R.string.cancel),
                "同意并继续",
                object : DialogFactory.ConfirmDialogListener {
                    override fun onLeftClicked(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onRightClicked(dialog: Dialog) {
                        dialog.dismiss()
                        agreementChecked = true
                        updateNextButton()
                        submitLogin()
                    }
                }
            )
        // The dialog cannot be dismissed by back or an outside touch; the user must choose a
        // button.
        dialog.setCancelable(false)
        dialog.show()
    }



    override fun onViewClick(v: View) {
        when (v.id) {
            mBinding.nextButton.id -> submitLogin()

            mBinding.agreementCheck.id -> {
                // Each tap on the icon flips consent, and the button state is redrawn to match.
                agreementChecked = agreementChecked.not()
                updateNextButton()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Hides the keyboard for touches outside the phone input, then dispatches the event as
        // usual.
        KeyboardUtils.hideWhenTouchOutside(this, ev, mBinding.phoneInput)
        return super.dispatchTouchEvent(ev)
    }
}
