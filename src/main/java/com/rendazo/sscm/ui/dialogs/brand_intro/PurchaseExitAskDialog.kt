/*
 * A fixed-width dialog that asks the user to confirm leaving a purchase, and its text depends on
 * an integer type passed in the arguments. newInstance stores the type and price, and
 * onViewCreated reads them back to choose the message and layout. The two action buttons only run
 * callbacks that the caller sets. The dialog never dismisses itself on those buttons, so the
 * callbacks must close it if needed. Only the close icon dismisses it directly.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import app.binding.DescDialogBinding
import com.noober.background.BackgroundLibrary
import com.rendazo.android.common.dialog.BaseDialogFragment
import com.rendazo.android.common.utils.HighlightUtils as NumberUtils
import com.rendazo.android.common.utils.SpanBuilder
import app.ext.dp
import listeners.ViewClickListener

class PurchaseExitAskDialog : BaseDialogFragment() {

    companion object {
        val TAG = "PurchaseExitAskDialog"
        val ARG_TYPE = "param_type"
        val ARG_PRICE = "param_price"
        /**
         * Use this factory so that onViewCreated finds both keys; a missing type would be read as
         * 0.
         */
        fun newInstance(type: Int, price: String?): PurchaseExitAskDialog {
            return PurchaseExitAskDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TYPE, type)
                    putString(ARG_PRICE, price)
                }
            }
        }

    }

    /**
     * Plain fields that are not saved in the arguments, so they exist only on this instance and
     * must be set before a click for anything to happen.
     */
    private var positiveCallback: (() -> Unit)? = null
    private var negativeCallback: (() -> Unit)? = null
    fun setNegativeCallback(callback: () -> Unit) {
        negativeCallback = callback
    }
    fun setPositiveCallback(callback: () -> Unit) {
        positiveCallback = callback
    }

    /**
     * Inflated lazily, the first time through onCreateView, using the context wrapped by
     * BackgroundLibrary so the library can apply backgrounds declared in the layout.
     */
    val mBinding: DescDialogBinding by lazy {
        DescDialogBinding.inflate(BackgroundLibrary.inject(context))
    }

    override fun getLayoutWidth(): Int = 285.dp

    /**
     * Together with the next override, this stops back presses and outside taps from closing the
     * dialog, so the user must choose an action or tap close.
     */
    override fun isDialogCancelable(): Boolean = false

    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val type = it.getInt(ARG_TYPE)
            // Types 0 to 3 each set their own message; any other value leaves the layout's default
            // texts and visibility unchanged.
            if (type == 0) {
                mBinding.flowVipDesc.isVisible = false
                mBinding.confirmText.text = "取消购买报告\n你将无法进行本次服务"
            }
            if (type == 1) {
                mBinding.flowVipDesc.isVisible = true
                mBinding.confirmText.text = "取消购买报告\n你将失去以下权益"
                // Takes the first entry from extractNumbers on the price string, or an empty
                // string when there is none, and highlights that text inside the savings sentence.
                val price = NumberUtils.extractNumbers(arguments?.getString(ARG_PRICE)).getOrNull(0).orEmpty()
                val text = "共计立省${price}元的机会"
                mBinding.contentText.text =
                    SpanBuilder(text).setForegroundColor(price, Color.parseColor("#FF5C44")).getSpannable()
                // 修改 ConstraintSet
                val constraintSet = ConstraintSet()
                // Only type 1 copies the root's current constraints, sets topFlow's top margin to
                // 10dp and writes them back, which requires the root to be a ConstraintLayout.
                constraintSet.clone(mBinding.root)
                constraintSet.setMargin(mBinding.topFlow.id, ConstraintSet.TOP, 10.dp)
                constraintSet.applyTo(mBinding.root)
            }
            if (type == 2) {
                mBinding.flowVipDesc.isVisible = false
                mBinding.confirmText.text = "取消购买会员\n你将无法进行本次查询"
            }
            if (type == 3) {
                mBinding.flowVipDesc.isVisible = false
                mBinding.confirmText.text = "真的要放弃优惠福利吗？"
                mBinding.tvDesc.isVisible = false
            }
        }
        mBinding.tvNegative.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                negativeCallback?.invoke()
            }
        })
        mBinding.tvPositive.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                positiveCallback?.invoke()
            }
        })
        mBinding.ivClose.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                dismiss()
            }
        })
    }
}
