/*
 * Shows a non-cancelable consent dialog whose text has tappable links to the user agreement and
 * privacy policy pages. generateSp styles those links, and show puts the text into a scroll view
 * inside a two-button confirm dialog. Agreeing closes the dialog and calls onAgree. Rejecting
 * opens a second confirm dialog, which either closes both dialogs and calls onDisagree or returns
 * to the first dialog.
 */
package com.rendazo.sscm.privacy

import android.app.Activity
import android.app.Dialog
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import app.binding.ContentScrollBinding
import com.rendazo.android.common.utils.ScreenUtils
import app.common.ui.DrawableHelper
import com.qiyukf.unicorn.R
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.help.DialogHelper as DialogFactory
import listeners.ClickFilter
import span.BaseLinkSpan

/**
 * 隐私政策弹窗：展示带用户协议和隐私政策链接的授权说明；
 * 同意后回调，拒绝时弹出二次确认弹窗。
 */
object PrivacyDialogHelper {

    /**
     * 生成带可点链接的 SpannableString。
     */
    private fun generateSp(context: Activity, msg: String, vararg linkTexts: String): SpannableString {
        val spannableString = SpannableString(msg)
        val linkColor = DrawableHelper.resolveColor(context, R.color.bg_blue)
        val highlightColor = DrawableHelper.resolveColor(context, R.color.bg_blue_50)
        val bgColor = DrawableHelper.resolveColor(context, R.color.transparent)
        for (text in linkTexts) {
            // Only the first occurrence of each link text is styled, and a text missing from msg
            // gets no span.
            val start = msg.indexOf(text)
            if (start > -1) {
                // For example, a 6-character text found at index 5 spans 5 up to 11, with the end
                // excluded.
                val end = start + text.length
                spannableString.setSpan(
                    object : BaseLinkSpan(linkColor, highlightColor, bgColor, bgColor) {
                        override fun onSpanClick(widget: View?) {
                            // Repeated taps within the filter's window are dropped, keyed by the
                            // view id as a string.
                            if (ClickFilter.isFastClick(widget?.id.toString())) return
                            // The tapped text is compared with the current resource strings, so a
                            // link text matching neither string does nothing when tapped.
                            when (text) {
                                context.getString(R.string.user_agreement) -> {
                                    val title = context.getString(R.string.user_agreement)
                                    AppHelper.openWebPage(context, "static/page/SSCM/useragreement.html", true, title, false)
                                }
                                context.getString(R.string.private_policy) -> {
                                    val title = context.getString(R.string.private_policy)
                                    AppHelper.openWebPage(context, "static/page/SSCM/privacypolicy.html", true, title, false)
                                }
                            }
                        }
                    },
                    start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }

    /**
     * privacyDialog is the consent dialog, passed in so it can be closed together with this one.
     */
    private fun showRejectDialog(activity: Activity, privacyDialog: Dialog, onRejected: () -> Unit) {
        val message = activity.getString(R.string.agreement_reject_hint)
        val btnDoNotUse = activity.getString(R.string.do_not_use)
        val btnBackToCheck = activity.getString(R.string.back_to_check)
        val dialog = DialogFactory.showConfirmDialog(activity, message, btnDoNotUse, btnBackToCheck,
            object : DialogFactory.ConfirmDialogListener {
                override fun onLeftClicked(dialog: Dialog) {
                    // Both dialogs are dismissed before onRejected runs, so the callback sees no
                    // dialog left open.
                    dialog.dismiss()
                    privacyDialog.dismiss()
                    onRejected()
                }
                override fun onRightClicked(dialog: Dialog) {
                    // Only the confirmation closes, and the consent dialog stays up for another
                    // choice.
                    dialog.dismiss()
                }
            })
        // Not cancelable, so back or an outside tap cannot skip the choice.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * @param onAgree 用户点击「同意」后回调
     * @param onDisagree 用户在拒绝确认弹窗中选择不使用后回调
     */
    fun show(activity: Activity, onAgree: () -> Unit, onDisagree: () -> Unit) {
        val binding = ContentScrollBinding.inflate(activity.layoutInflater)
        // The text area is capped at half the screen height, for example 960 px on a 1920 px
        // screen, and scrolls past that.
        val maxHeight = (ScreenUtils.getScreenHeight(activity) * 0.5).toInt()
        binding.scrollView.updateMaxHeight(maxHeight)
        binding.richText.enableLinks()
        // The two link strings must appear literally in this message for generateSp to style them.
        val msg = activity.getString(R.string.login_authorization1)
        binding.richText.text = generateSp(activity, msg,
            activity.getString(R.string.user_agreement),
            activity.getString(R.string.private_policy))
        val dialog = DialogFactory.showViewConfirmDialog(activity, binding.root,
            activity.getString(R.string.reject),
            activity.getString(R.string.agreement),
            object : DialogFactory.ConfirmDialogListener {
                override fun onLeftClicked(dialog: Dialog) {
                    // The consent dialog is left open here, and only the confirmation's "do not
                    // use" button closes it.
                    showRejectDialog(activity, dialog, onDisagree)
                }
                override fun onRightClicked(dialog: Dialog) {
                    dialog.dismiss()
                    // Dismissed before onAgree, so the callback runs with the dialog already
                    // closed.
                    onAgree()
                }
            })
        // Not cancelable, so the user must press one of the two buttons.
        dialog.setCancelable(false)
        dialog.show()
    }
}
