/*
 * Shows a bottom sheet with one of two panels, chosen by a tip-type argument. The behavior panel
 * shows a phone number, a logo and a business name with agree and cancel buttons; the agreement
 * panel shows a text with the name highlighted as a link. Builder puts the plain values into the
 * fragment's arguments bundle and copies any callbacks it was given onto the fragment before
 * showing it. onCreate reads the bundle back into fields, onCreateView fills the chosen panel,
 * onViewCreated attaches weakly held cancel and dismiss listeners, and onResume binds the buttons.
 * Callbacks are held only in fields, never in the bundle, so they exist only on the instance the
 * builder created.
 */
package com.rendazo.sscm.ui.web

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.DialogButtonsBinding2
import app.common.ui.DrawableHelper as ResourceUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qiyukf.unicorn.R
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.manager.router.AppRouter
import imageloader.ImageLoader
import listeners.ClickFilter
import listeners.ViewClickListener
import java.lang.ref.WeakReference
import span.BaseLinkSpan

class PhoneAgreementBottomSheet : BottomSheetDialogFragment() {

    /**
     * Collects settings and callbacks for one sheet; the tip type defaults to the behavior panel
     * when setTipType is never called.
     */
    class Builder(private val fragmentManager: FragmentManager) {

        private var tipType = KEY_B_TIP
        /**
         * Left unset unless a listener setter is called; show checks isInitialized before copying,
         * because reading an unset lateinit property throws.
         */
        lateinit var agree: () -> Unit
        lateinit var disagree: () -> Unit
        private var phone: String? = null
        private var name: String? = null
        private var agreementLink: LinkData? = null
        private var complaintLink: String? = null
        private var logoLink: String? = null
        private var busName: String? = null

        private var agreementTip: String? = null

        fun setPhone(value: String?) = apply { phone = value }

        fun setLogoLink(value: String?) = apply { logoLink = value }

        fun setBusName(value: String?) = apply { busName = value }

        /**
         * Sets the four values the agreement panel needs together; the nested agreement sheet
         * built in showBehaviorView passes them on through this call.
         */
        fun setTexts(agreementTip: String?, name: String?, agreementLink: LinkData?, complaintLink: String?) = apply {
            this.agreementTip = agreementTip
            this.name = name
            this.agreementLink = agreementLink
            this.complaintLink = complaintLink
        }

        fun setTipType(type: String) = apply { tipType = type }

        fun setAgreeListener(agreeListener: () -> Unit) = apply {
            agree = agreeListener
        }

        fun setDisagreeListener(disagreeListener: () -> Unit) = apply {
            disagree = disagreeListener
        }

        fun show() = PhoneAgreementBottomSheet().also {
            val bundle = Bundle()
            bundle.putString(KEY_NAME, name)
            bundle.putParcelable(KEY_AGREEMENT_LINK, agreementLink)
            bundle.putString(KEY_COMPLAINT_LINK, complaintLink)
            bundle.putString(KEY_PHONE, phone)
            bundle.putString(KEY_TIP_TYPE, tipType)
            bundle.putString(KEY_LOGO_LINK, logoLink)
            bundle.putString(KEY_BUS_NAME, busName)
            bundle.putString(KEY_AGREEMENT_TIP, agreementTip)

            it.arguments = bundle

            if (::agree.isInitialized) {
                it.mAgreeListener = agree
            }

            if (::disagree.isInitialized) {
                it.mDisagreeListener = disagree
            }

            // The tag includes the tip type, so the two kinds of sheet get different tags, for
            // example "PhoneAgreementBottomSheetbehavior_tip".
            it.show(fragmentManager, "PhoneAgreementBottomSheet" + tipType)
        }


    }

    companion object {

        const val KEY_TIP_TYPE = "tip_type"
        const val KEY_PHONE = "phone"
        const val KEY_NAME = "name"
        const val KEY_AGREEMENT_LINK = "agreement_link"
        const val KEY_COMPLAINT_LINK = "complaint_link"
        const val KEY_LOGO_LINK = "logo_link"
        const val KEY_BUS_NAME = "bus_name"

        const val KEY_AGREEMENT_TIP = "agreement_tip"

        /**
         * Same string as KEY_AGREEMENT_TIP, but this one is a tip-type value, while
         * KEY_AGREEMENT_TIP is a bundle key.
         */
        const val KEY_A_TIP = "agreement_tip"
        const val KEY_B_TIP = "behavior_tip"
    }

    lateinit var mAgreeListener: () -> Unit
    lateinit var mDisagreeListener: () -> Unit

    private var binding: DialogButtonsBinding2? = null
    private var tipType: String? = null
    private var phone: String? = null
    /**
     * Readable from outside because AgreementSpan compares its key with name and opens
     * agreementLink through these getters.
     */
    var name: String? = null
        private set
    var agreementLink: LinkData? = null
        private set
    var complaintLink: String? = null
        private set
    private var logoLink: String? = null
    private var busName: String? = null
    var agreementTip: String? = null
        private set

    private var cancelListener: CancelListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, and onCreate comes before
        // onCreateDialog.
        applyStyle()
        tipType = arguments?.getString(KEY_TIP_TYPE)
        phone = arguments?.getString(KEY_PHONE)
        name = arguments?.getString(KEY_NAME)
        agreementLink = arguments?.getParcelable(KEY_AGREEMENT_LINK)
        complaintLink = arguments?.getString(KEY_COMPLAINT_LINK)
        logoLink = arguments?.getString(KEY_LOGO_LINK)
        busName = arguments?.getString(KEY_BUS_NAME)
        agreementTip = arguments?.getString(KEY_AGREEMENT_TIP)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogButtonsBinding2.inflate(inflater, container, false)
        // With no tip type in the arguments, the layout is returned without either panel being set
        // up.
        val tipType = arguments?.getString(KEY_TIP_TYPE) ?: return binding?.root
        // A tip type that matches neither constant leaves the layout as inflated.
        when (tipType) {
            KEY_B_TIP -> showBehaviorView()
            KEY_A_TIP -> showAgreementView()
        }
        return binding?.root
    }

    private fun applyStyle() {
        setStyle(STYLE_NORMAL, com.qiyukf.unicorn.R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Each button runs its callback and then dismisses the sheet; if the callback was never set, a
     * click does nothing and the sheet stays open.
     */
    private fun bindClickListeners() {
        val agreeBtn = binding?.btnAgree
        agreeBtn?.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                if (::mAgreeListener.isInitialized) {
                    mAgreeListener.invoke()
                    dismiss()
                }
            }
        })
        val disagreeBtn = binding?.btnCancel
        disagreeBtn?.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                if (::mDisagreeListener.isInitialized) {
                    mDisagreeListener.invoke()
                    dismiss()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, which replaces the click listeners with fresh ones each time.
        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding belongs to the destroyed view, so it is cleared here; the view helpers
        // null-check it through binding?.
        binding = null
        cancelListener = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners hold this fragment only through weak references, so the dialog never keeps
        // it alive.
        val cancelListener = CancelListener(this)
        val dismissListener = DismissListener(this)
        dialog?.setOnCancelListener(cancelListener)
        dialog?.setOnDismissListener(dismissListener)
    }

    private fun showBehaviorView() {
        binding?.let {
            it.inBehavoir.root.visibility = View.VISIBLE
            it.inContent.root.visibility = View.GONE
            it.btnCancel.visibility = View.VISIBLE
            it.btnAgree.visibility = View.VISIBLE
            it.inBehavoir.tvPhone.text = phone
            ImageLoader.loadImageWithAspect(it.inBehavoir.ivBusLogo, logoLink)
            it.inBehavoir.tvBusName.text = busName
            // Opens a second sheet with the agreement panel on top of this one, using the
            // activity's fragment manager; this sheet stays shown underneath.
            it.inBehavoir.ivAgreementTip.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                   activity?.apply {
                       // The nested sheet reuses whichever listeners are set.
                       val builder = Builder(supportFragmentManager)
                           .setTipType(KEY_A_TIP)
                           .setTexts(agreementTip, name, agreementLink, complaintLink)
                       if (::mAgreeListener.isInitialized) builder.setAgreeListener(mAgreeListener)
                       if (::mDisagreeListener.isInitialized) builder.setDisagreeListener(mDisagreeListener)
                       builder.show()
                   }
                }
            })
        }
    }

    /**
     * Marks only the first occurrence of each word, found with indexOf, and skips words that are
     * absent. For example, in "Read Foo terms" the word "Foo" starts at 5, so the span covers 5
     * until 8.
     */
    private fun highlightText(str: String, vararg words: String): SpannableString {
        val sp = SpannableString(str)
        val normal = ResourceUtils.resolveColor(context, R.color.bg_blue)
        val pressed = ResourceUtils.resolveColor(context, R.color.bg_blue_50)
        val transparent = ResourceUtils.resolveColor(context, R.color.transparent)
        for (word in words) {
            val start = str.indexOf(word)
            if (start > -1) {
                val end = start + word.length
                sp.setSpan(AgreementSpan(normal, pressed, transparent, word, this), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        return sp
    }

    private fun showAgreementView() {
        binding?.let {
            it.inBehavoir.root.visibility = View.GONE
            it.inContent.root.visibility = View.VISIBLE
            it.btnCancel.visibility = View.GONE
            it.btnAgree.visibility = View.GONE
            // The resource string is formatted with name and is used only when no agreementTip was
            // passed.
            val raw = resources.getString(com.qiyukf.unicorn.R.string.phone_agreement)
            val defaultText = String.format(raw, name)
            it.inContent.tvContent.enableLinks()
            // The name is required on this panel, because the !! throws when it is null; it
            // becomes the only clickable word.
            it.inContent.tvContent.text = highlightText(agreementTip?: defaultText, name!!)
            it.inContent.ivBack.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    dismiss()
                }
            })
        }
    }

    /**
     * Opens the agreement link only when the clicked word equals the sheet's name. ClickFilter,
     * keyed by the view id, drops clicks that come too quickly.
     */
    class AgreementSpan(normal: Int, pressed: Int, bg: Int, private val key: String, private val sheet: PhoneAgreementBottomSheet) :
        BaseLinkSpan(normal, pressed, bg, bg) {
        override fun onSpanClick(view: View?) {
            if (!ClickFilter.isFastClick(view?.id.toString())) {
                if (key == sheet.name) {
                    AppRouter.openLink(sheet.activity as Activity, sheet.agreementLink)
                }
            }
        }
    }

    /**
     * Cancelling the behavior sheet, for example with the back button or a tap outside, counts as
     * disagreeing; cancelling the agreement sheet triggers no callback.
     */
    fun onCancelled(dialog: DialogInterface) {
        tipType?.let {
            when {
                it.contains(KEY_B_TIP) -> {
                    // 取消操作
                    if (::mDisagreeListener.isInitialized) {
                        mDisagreeListener.invoke()
                    }
                }
            }
        }
    }

    /**
     * Sends the cancel event to this fragment's own handling first and then to
     * DialogFragment.onCancel.
     */
    class CancelListener(fragment: PhoneAgreementBottomSheet): DialogInterface.OnCancelListener {

        private val sheetRef = WeakReference(fragment)

        override fun onCancel(dialog: DialogInterface) {
            val sheet = sheetRef.get()
            sheet?.onCancelled(dialog)
            sheet?.onCancel(dialog)
        }
    }

    /**
     * Does nothing yet; DismissListener still calls it before the framework's own dismiss
     * handling.
     */
    fun onDismissed(dialog: DialogInterface) {}

    class DismissListener(leakDialogFragment: PhoneAgreementBottomSheet): DialogInterface.OnDismissListener {

        private val sheetRef = WeakReference(leakDialogFragment)

        /**
         * This listener replaces the fragment's own dismiss handling on the dialog, so the call is
         * passed on to DialogFragment.onDismiss to let it finish the dismissal.
         */
        override fun onDismiss(dialog: DialogInterface) {
            val sheet = sheetRef.get()
            sheet?.onDismissed(dialog)
            sheet?.onDismiss(dialog)
        }
    }


}
