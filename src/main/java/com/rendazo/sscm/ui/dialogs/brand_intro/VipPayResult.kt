/*
 * Routes a VIP order response: code 0 with data goes to the dialog's payment dispatch, code 0
 * without data shows a server-data-error toast, and other codes toast the server message. A thrown
 * error is reported and the dialog shows payment failure.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import app.ext.ErrorReporter
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PayOrderData
import com.rendazo.sscm.network.Result2

/**
 * [BrandIntroV4PayDialog] 中 onPay4Vip 下单结果的处理（先关 Loading，再分发成功/失败；出错时上报并交由对话框处理）。
 */
internal fun handleVipPayResult(
    baseActivity: CommonBaseActivity,
    result: Result2.Success<PayOrderData?>,
    dialog: BrandIntroV4PayDialog,
) {
    try {
        // Loading closes first, before any toast or payment step.
        baseActivity.dismissLoading()
        if (result.code == 0) {
            result.data?.let { dialog.dispatchPay(baseActivity, it) }
                ?: ToastUtils2.showToast(R.string.server_data_error)
        } else {
            ToastUtils2.showToast(result.msg)
        }
    } catch (e: Throwable) {
        ErrorReporter.report(Throwable("onPayNow inner error", e))
        dialog.showPayFailed()
    }
}
