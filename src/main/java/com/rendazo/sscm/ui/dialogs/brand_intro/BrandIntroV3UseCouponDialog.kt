/*
 * Shows the given coupons in a dialog and lets the user pick at most one. onCreate builds and
 * fills the adapter, showAndSelect marks a preselected coupon, and confirming passes the adapter's
 * selected item, or null, to the callback.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogConfirmBinding4
import app.ext.ErrorReporter
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.ReceiveCouponData
import com.rendazo.sscm.ui.adapter.brand_intro.BrandIntroV3UseCouponAdapter
import com.rendazo.sscm.ui.dialogs.BaseBindingDialog
import listener.ViewClickListener
import com.rendazo.android.common.utils.ScreenUtils

class BrandIntroV3UseCouponDialog(
    context: Context,
    private val listener: (coupon: ReceiveCouponData?) -> Unit,
    private var coupons: List<ReceiveCouponData>?
) : BaseBindingDialog<DialogConfirmBinding4>(context), ViewClickListener {

    /**
     * Created in onCreate, so it cannot be read before the dialog's first show.
     */
    private lateinit var mBrandIntroV3UseCouponAdapter: BrandIntroV3UseCouponAdapter

    override fun createBinding(): DialogConfirmBinding4 {
        return DialogConfirmBinding4.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.closeIcon.setOnClickListener(this)
        binding.title.setOnClickListener(this)
        mBrandIntroV3UseCouponAdapter = BrandIntroV3UseCouponAdapter()
        // Tapping the selected row again sets -1 and clears the selection, so the user can confirm
        // with no coupon.
        mBrandIntroV3UseCouponAdapter.setOnItemClickListener(ItemClickWrapper { _, _, position ->
            if (position == mBrandIntroV3UseCouponAdapter.getSelectedPosition()) {
                mBrandIntroV3UseCouponAdapter.setSelectedPosition(-1)
            } else {
                mBrandIntroV3UseCouponAdapter.setSelectedPosition(position)
            }
        })
        binding.recycler.adapter = mBrandIntroV3UseCouponAdapter
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.addItemDecoration(TopSpacingDecoration())
        // A null list leaves the adapter empty.
        coupons?.let {
            mBrandIntroV3UseCouponAdapter.addData(it)
        }
        // Posted so the height is set once the recycler is attached and has layout params.
        binding.recycler.post {
            adjustListHeight()
        }
    }

    private fun adjustListHeight() {
        val listViewParams = binding.recycler.layoutParams
        // Fixes the list at 60% of screen height, e.g. a 2000 px screen gives 1200 px, however
        // many coupons there are.
        listViewParams.height = (0.6f * ScreenUtils.getScreenHeight(context).toFloat()).toInt()
        binding.recycler.layoutParams = listViewParams
    }

    /**
     * 展示并选择已选的优惠券
     */
    fun showAndSelect(selectedCoupon: ReceiveCouponData?) {
        // show() runs onCreate on the first call, which creates the adapter used below.
        show()
        try {
            // Matching uses equals of ReceiveCouponData, and indexOf takes the first equal entry;
            // a coupon not in the list clears the selection.
            if (selectedCoupon != null && mBrandIntroV3UseCouponAdapter.data.contains(selectedCoupon)){
                mBrandIntroV3UseCouponAdapter.setSelectedPosition(mBrandIntroV3UseCouponAdapter.data.indexOf(selectedCoupon))
            }else{
                mBrandIntroV3UseCouponAdapter.setSelectedPosition(-1)
            }
        } catch (e: Throwable) {
            // Errors are reported, not rethrown, so the dialog stays shown.
            ErrorReporter.report(Throwable("show use coupon error", e))
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.tv_confirm -> {
                dismiss()
                // The callback gets null when no row is selected.
                listener.invoke(mBrandIntroV3UseCouponAdapter.getSelectedItem())
            }
        }
    }
}
