/*
 * Shows a dialog listing coupons parsed from the JSON in the dialog data's extra field and lets
 * the user claim each one. onCreate wires the close icon, builds the adapter and fills it. The
 * adapter's use-click callback passes the tapped item to handleReceiveClick, which only sends a
 * request for items whose status is NotReceived. requestReceiveCoupon runs the call on the owner
 * activity's lifecycleScope on the IO dispatcher, then switches to Main to hide the loading
 * indicator, report the outcome and, on success, mark the item Received and refresh its row. The
 * owner activity must be a CommonBaseActivity, because it supplies both the loading indicator and
 * the coroutine scope.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogBrandIntroV3ReceiveCouponBinding
import app.common.ui.JsonHelper
import com.rendazo.android.common.utils.ScreenUtils
import app.ext.ErrorReporter
import com.google.gson.reflect.TypeToken
import com.qiyukf.unicorn.R
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.data.DialogData
import com.rendazo.sscm.data.ReceiveCouponData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.adapter.brand_intro.BrandIntroV3ReceiveCouponAdapter
import com.rendazo.sscm.ui.dialogs.BaseBindingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.ViewClickListener
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * The dialog data drives the title, the coupon list and every request, and the dialog is its own
 * click listener for the close icon.
 */
class BrandIntroV3ReceiveCouponDialog(context: Context, private val dialogData: DialogData) : BaseBindingDialog<DialogBrandIntroV3ReceiveCouponBinding>(context), ViewClickListener {

    /**
     * Set in onCreate; both the use-click lambda and the request callback read it, so they depend
     * on onCreate having run.
     */
    private lateinit var mBrandIntroV3ReceiveCouponAdapter: BrandIntroV3ReceiveCouponAdapter

    override fun createBinding() = DialogBrandIntroV3ReceiveCouponBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null or empty title keeps whatever text the layout already holds.
        if (!dialogData.title.isNullOrEmpty()) {
            binding.tvTitle.text = dialogData.title
        }
        binding.ivClose.setOnClickListener(this)
        mBrandIntroV3ReceiveCouponAdapter = BrandIntroV3ReceiveCouponAdapter()
        mBrandIntroV3ReceiveCouponAdapter.setOnUseClickListener {
            // The callback receives a position, and the item at that position is cast to
            // ReceiveCouponData.
            val item = mBrandIntroV3ReceiveCouponAdapter.getItem(it) as ReceiveCouponData
            handleReceiveClick(item)
        }
        binding.rvCoupon.adapter = mBrandIntroV3ReceiveCouponAdapter
        binding.rvCoupon.layoutManager = LinearLayoutManager(context)
        binding.rvCoupon.addItemDecoration(TopSpacingDecoration())
        // Parse failures are reported and swallowed, so the dialog still opens with an empty list;
        // a null extra, a null parse result or an empty list likewise add nothing.
        try {
            dialogData.extra?.let { extra ->
                val type: Type = object : TypeToken<MutableList<ReceiveCouponData>>() {}.type
                JsonHelper.fromJsonType<MutableList<ReceiveCouponData>>(extra, type)?.let { coupons ->
                    if (coupons.isNotEmpty()) {
                        mBrandIntroV3ReceiveCouponAdapter.addData(coupons)
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("BrandIntroV3ReceiveCouponDialog parse data filed with dialogData=$dialogData", e))
        }
        val layoutParams = binding.rvCoupon.layoutParams
        // For example, a 2000 px screen gives a 1200 px list, which scrolls if the coupons need
        // more room.
        layoutParams.height = (ScreenUtils.getScreenHeight(context) * 0.6f).toInt()
        binding.rvCoupon.layoutParams = layoutParams
    }


    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.iv_close -> dismiss()
        }
    }

    private fun handleReceiveClick(data: ReceiveCouponData?) {
        if (data == null) return
        // Any status other than the two known values shows the failure toast without sending a
        // request.
        if (data.status == ReceiveCouponData.Status.NotReceived.value) {
            requestReceiveCoupon(data)
        } else if (data.status == ReceiveCouponData.Status.Received.value) {
            // already received, nothing to do
        } else {
            ToastUtils2.showToast("领取失败")
        }
    }

    private fun requestReceiveCoupon(data: ReceiveCouponData) {
        val currentActivity = ownerActivity
        // A null owner activity also fails this check.
        if (currentActivity !is CommonBaseActivity) {
            ToastUtils2.showToast("领取失败")
            return
        }
        try {
            currentActivity.showLoading(2131821442)
            // The coroutine belongs to the activity's lifecycle, not the dialog's, so dismissing
            // the dialog does not cancel it.
            currentActivity.lifecycleScope.launch(Dispatchers.IO) {
                val params = JSONObject()
                params.put("couponId", data.couponId)
                val result = RetrofitUtil.requestForBaseResponse {
                    HttpUtils.getAppService().receiveCoupon(params.toString())
                }
                withContext(Dispatchers.Main) {
                    try {
                        currentActivity.dismissLoading()
                        // Success needs code 0 and data true. Code 0 with false shows the failure
                        // toast, code 0 with null data shows the resource toast, and any other
                        // code shows the server's msg.
                        if (result.code == 0) {
                            if (result.data != null) {
                                if (result.data == true) {
                                    ToastUtils2.showToast("领取成功")
                                    // The item is changed in place and located with indexOf, so
                                    // only its row rebinds to show the new status.
                                    data.status = ReceiveCouponData.Status.Received.value
                                    mBrandIntroV3ReceiveCouponAdapter.notifyItemChanged(mBrandIntroV3ReceiveCouponAdapter.data.indexOf(data))
                                } else {
                                    ToastUtils2.showToast("领取失败")
                                }
                            } else {
                                ToastUtils2.showToast(2131821936)
                            }
                        } else {
                            ToastUtils2.showMessage(result.msg)
                        }
                    } catch (e: Throwable) {
                        ErrorReporter.report(Throwable("onRequestReceiveCoupon inner error", e))
                        ToastUtils2.showToast("领取失败")
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onRequestReceiveCoupon error", e))
            ToastUtils2.showToast("领取失败")
        }
    }


}
