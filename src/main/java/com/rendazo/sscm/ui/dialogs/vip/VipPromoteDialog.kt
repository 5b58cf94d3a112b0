/*
 * Fixed-width, non-cancelable promotion dialog that shows a discounted VIP offer passed in through
 * newInstance, runs a countdown and reports clicks. onViewCreated first wires clicks and the
 * countdown observers. bindContent then reads the argument, stores stdQuestionCnfAdd as
 * promoteData on the activity-scoped VipPromoteViewModel shared with PayWayDialog, renders prices
 * and agreement links, and starts the countdown. Confirming needs the agreement box checked;
 * otherwise a consent dialog asks first and then clicks confirm again. Cancel and close only call
 * the cancel callback, and the dialog dismisses itself when the countdown reports finished.
 */
package com.rendazo.sscm.ui.dialogs.vip

import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.binding.DialogSelectionBinding
import app.binding.SpanTextBinding
import com.blankj.utilcode.util.StringUtils
import com.noober.background.BackgroundLibrary
import com.rendazo.android.common.data.PageTrackPoint
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.android.common.utils.HighlightUtils
import com.rendazo.android.common.utils.SpanBuilder
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PaySettlementModuleItemData
import com.rendazo.sscm.data.WebData
import com.rendazo.sscm.help.DialogHelper
import com.rendazo.sscm.manager.event.ClickEventManager
import app.ext.dp
import com.rendazo.sscm.util.PageTracker
import app.ext.postLinkEvent
import app.common.ui.JsonHelper
import listeners.ViewClickListener

class VipPromoteDialog : BaseDialogFragment(), ViewClickListener {

    companion object {
        private const val TAG = "VipPromoteDialog"

        /**
         * Stores the data under "key_input", which bindContent reads back; a dialog created
         * without this method shows no content.
         */
        fun newInstance(vipPromoteData: PaySettlementModuleItemData): VipPromoteDialog {
            val dialog = VipPromoteDialog()
            val args = Bundle().apply {
                putParcelable("key_input", vipPromoteData)
            }
            dialog.arguments = args
            return dialog
        }
    }

    private val viewModel: VipPromoteViewModel by lazy {
        ViewModelProvider(activity as FragmentActivity).get(VipPromoteViewModel::class.java)
    }

    val binding: DialogSelectionBinding by lazy { DialogSelectionBinding.inflate(BackgroundLibrary.inject(context)) }
    private var confirmCallback: (() -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null

    private fun uploadClickEvent(refId: String? = null, moduleId: String, btnId: String) {
        ClickEventManager.upload("10645", viewModel.promoteData?.id.toString(), moduleId, btnId)
    }

    private fun showPrivacyText() {
        // Null items become empty names, so the name list stays aligned with payItems by index.
        val nameList = viewModel.payItems?.map { it?.name ?: "" } ?: emptyList()
        val text = "购买前请仔细阅读 ${nameList.joinToString(" | ")}"
        binding.checkBox.isChecked = true
        binding.spanTextView.enableLinkMovement()
        // Each agreement name becomes a clickable span opening its link
        binding.spanTextView.text = HighlightUtils.createClickSpans(text, nameList.toTypedArray()) {
            val link = viewModel.payItems?.getOrNull(it)?.link?.apply {
                params = JsonHelper.toJson(WebData(nameList.getOrNull(it)))
            }
            link?.postLinkEvent()
        }
    }

    private fun bindListeners() {
        binding.alphaTextSecond.setOnClickListener(this)
        binding.alphaTextFirst.setOnClickListener(this)
        binding.closeImage.setOnClickListener(this)
        // Countdown output: the seconds text fills textSeventh and the minutes text fills
        // textSixth, and a finished emission closes the dialog.
        viewModel.seconds.observe(this) {
            bindTitle(it)
        }
        viewModel.minutes.observe(this) {
            bindSubtitle(it)
        }
        viewModel.finished.observe(this) {
            handleDismiss(it)
        }
    }

    private fun bindTitle(title: String?) {
        binding.textSeventh.text = title
    }

    private fun bindSubtitle(subtitle: String?) {
        binding.textSixth.text = subtitle
    }

    /**
     * Runs on every finished emission, whatever its value, so the cancel callback fires before the
     * dialog closes itself.
     */
    private fun handleDismiss(tag: Boolean?) {
        cancelCallback?.invoke()
        dismiss()
    }

    private fun bindContent() {
        (arguments?.getParcelable("key_input") as PaySettlementModuleItemData?).let {
            // Without the promotion payload the dialog shows no content, records no page view and
            // starts no countdown.
            val data = it?.stdQuestionCnfAdd ?: return@let
            PageTracker.track(PageTrackPoint("10645", data.id?.toString(), "", System.currentTimeMillis(), null))
            viewModel.promoteData = it.stdQuestionCnfAdd
            // The full text is the two contents joined; the SpanBuilder calls then style the
            // secondContent and discount substrings within it.
            val firstText = data.firstContent + data.secondContent
            binding.textTenth.text = SpanBuilder(firstText)
                .setForegroundColor(data.secondContent, Color.parseColor("#C65000"))
                .setAbsoluteSize(data.discount, 23.dp)
                .getSpannable()

            binding.textThird.text = data.name
            binding.textSecond.text = SpanBuilder("\u00A5${data.price}")
                .setAbsoluteSize("\u00A5", 14.dp)
                .getSpannable()

            // The outer item's price is drawn struck through, beside the promotion's own price set
            // above.
            binding.textFourth.text = "\u00A5${it.price}"
            binding.textFourth.paint.flags = binding.textFourth.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.textFirst.text = SpanBuilder(data.discountInfo)
                .setForegroundColor(data.discountPrice, Color.parseColor("#C65000"))
                .setAbsoluteSize(data.discountPrice, 16.dp)
                .setStyle(data.discountPrice, StyleSpan(Typeface.BOLD))
                .getSpannable()

            // Also pre-checks the agreement box, so the consent dialog only appears if the user
            // unchecks it.
            showPrivacyText()
            viewModel.startCountDown()
        }
    }

    override fun getLayoutWidth(): Int {
        return 285.dp
    }

    /**
     * Back presses and outside taps cannot close it, so closing is left to the callbacks and the
     * countdown's finished signal.
     */
    override fun isDialogCancelable(): Boolean {
        return false
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    fun setCancelCallback(callback: () -> Unit) {
        this.cancelCallback = callback
    }

    fun setConfirmCallback(callback: () -> Unit) {
        this.confirmCallback = callback
    }

    fun showDialog(manager: FragmentManager) {
        show(manager, TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        bindContent()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to the screen reports the dialog view again.
        uploadClickEvent(moduleId = "6450100", btnId = "6450101")
    }

    override fun onViewClick(view: View) {
        // A confirm tap is reported whether or not it went through, and the consent path reports
        // again when it clicks this button a second time.
        if (view.id == binding.alphaTextSecond.id) {
            if (binding.checkBox.isChecked) {
                confirmCallback?.invoke()
            } else {
                showPrivacyDialog()
            }
            uploadClickEvent(moduleId = "6450200", btnId = "6450201")
        } else if (view.id == binding.alphaTextFirst.id || view.id == binding.closeImage.id) {
            // Does not dismiss here; any closing is left to the cancel callback.
            cancelCallback?.invoke()
            uploadClickEvent(moduleId = "6450200", btnId = if (view.id == binding.alphaTextFirst.id) "6450202" else "6450203")
        }
    }

    private fun showPrivacyDialog() {
        var dialog: Dialog? = null
        val confirmViewBinding = SpanTextBinding.inflate(layoutInflater, null, false)
        confirmViewBinding.labelText.text = context?.getString(R.string.private_agreement)
        val payItemNames = viewModel.payItems?.map { it?.name ?: "" } ?: emptyList()
        // Each name is wrapped in 《》 and joined with a full-width comma, e.g. names A and B give
        // 《A》，《B》 after the prefix.
        val text = "我已阅读并同意${payItemNames.joinToString("，") { "《$it》" }}"
        confirmViewBinding.contentText.text = text
        // With no context the dialog stays null and nothing is shown.
        context?.apply {
            dialog = DialogHelper.showViewConfirmDialog(this, confirmViewBinding.root,
                    StringUtils.getString(R.string.cancel),
                    getString(R.string.confirm),
                    object : DialogHelper.ConfirmDialogListener {
                        override fun onLeftClicked(dialog: Dialog) {
                            dialog.dismiss()
                        }

                        override fun onRightClicked(dialog: Dialog) {
                            // Accepting the agreements checks the box and continues the purchase
                            dialog.dismiss()
                            binding.checkBox.isChecked = true
                            // The repeated confirm click now finds the box checked and calls the
                            // confirm callback.
                            binding.alphaTextSecond.callOnClick()
                        }
                    })
        }
        dialog?.setCancelable(false)
        dialog?.show()
    }
}
