/*
 * Shows the main customer group of a Customer taken from the "params" argument: mainCus as
 * tag-parsed spans in the bg_blue colour, and mainCusFrom as plain text with its label. initData
 * stores the Customer and initView reads it, so the texts appear only if initData has run before
 * initView.
 */
package com.rendazo.sscm.dorlerio.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.utils.SpanUtils
import com.rendazo.sscm.dorlerio.data.Customer
import app.obmeno.binding.GatherGuestFragmentBinding
import app.ext.ErrorReporter
import ext.getColor
import res.ColorIds

class GatherGuestFragment : BaseFragment() {

    private lateinit var mBinding: GatherGuestFragmentBinding
    private var customer: Customer? = null
    override fun getLayoutId(): Int {
        return -1
    }

    override fun initView() {
        // A parse failure is reported and leaves tvMggpDetail with its inflated text.
        customer?.mainCus?.let {
            try {
                val spanned = SpanUtils.parseTagSpans(it, ColorIds.bg_blue.getColor())
                mBinding.tvMggpDetail.text = spanned
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("parse mainCus failed", e))
            }
        }
        // The label and its text stay hidden unless mainCusFrom is non-null.
        if (customer?.mainCusFrom != null) {
            mBinding.ivMgsLabel.isVisible = true
            mBinding.tvMgsDetail.isVisible = true
            mBinding.tvMgsDetail.text = customer?.mainCusFrom
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        customer = arguments?.getParcelable("params")
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing the container with attachToRoot false gives the root the container's layout
        // params without attaching it here.
        mBinding = GatherGuestFragmentBinding.inflate(inflater,container,false)
        return mBinding.root
    }

    override fun onBackPressed(): Boolean {
        return false
    }

}
