/*
 * Shows up to two rich-text descriptions of a BestPosition taken from the "params" argument.
 * initView reads the argument itself. It turns topDesc and downDesc into spans with
 * SpanUtils.parseTagSpans in the bg_blue colour and puts them into two text views. It writes
 * through mBinding, so createView must have inflated the binding first. initData does nothing.
 */
package com.rendazo.sscm.dorlerio.ui.report

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.utils.SpanUtils
import com.rendazo.sscm.dorlerio.data.BestPosition
import app.obmeno.binding.BestPositionFragmentBinding
import app.ext.ErrorReporter
import ext.getColor
import res.ColorIds

class BestPositionFragment : BaseFragment() {

    private lateinit var mBinding: BestPositionFragmentBinding
    /**
     * Null when no "params" argument was given, in which case both description views stay as
     * inflated.
     */
    private var bestPosition: BestPosition? = null
    override fun getLayoutId(): Int {
        return -1
    }

    override fun initView() {
        bestPosition = arguments?.getParcelable("params")
        bestPosition?.topDesc?.let {
            try {
                val des: SpannableString = SpanUtils.parseTagSpans(it, ColorIds.bg_blue.getColor())
                // Visibility is set only after parsing returns, so a failed parse leaves this view
                // untouched.
                mBinding.tvDesOne.isVisible = true
                mBinding.tvDesOne.text = des
            } catch (e: Throwable) {
                // The wrapping Throwable's message names the field, so reports for topDesc and
                // downDesc can be told apart.
                ErrorReporter.report(Throwable("parse topDesc failed", e))
            }
        }
        bestPosition?.downDesc?.let {
            try {
                val des: SpannableString = SpanUtils.parseTagSpans(it, ColorIds.bg_blue.getColor())
                mBinding.tvDesTwo.isVisible = true
                mBinding.tvDesTwo.text = des
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("parse downDesc failed", e))
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = BestPositionFragmentBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onBackPressed(): Boolean {
        return false
    }

}
