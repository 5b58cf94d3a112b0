package com.rendazo.sscm.ui.dialogs.brand_intro

import app.ext.ErrorReporter
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.R
import com.rendazo.sscm.manager.router.AppRouter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Cancellation dismisses the loading and is rethrown; any other failure falls back to the VIP
 * package list and is reported.
 */
private suspend fun BrandIntroV5PayDialog.payVipSuccessAndGoNext(baseActivity: CommonBaseActivity) {
    try {
        baseActivity.showLoading(R.string.pay_success_loading_tip)
        // Keeps the success tip visible for 2 s before the fill-in step.
        delay(2000L)
        baseActivity.dismissLoading()

        startSkuFillInfoOf()
    } catch (t: CancellationException) {
        baseActivity.dismissLoading()
        throw t
    } catch (t: Throwable) {
        //打开失败统一到我的VIP套餐列表中使用
        AppRouter.openLink(ownerActivity, LinkData(type = 6, xy = "#/my/packages", needLogin = true))
        ErrorReporter.report(Throwable("onGoVipNext error", t))
    }
}
