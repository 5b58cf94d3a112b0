/*
 * Shows a loading indicator for two seconds, then hides it and moves the dialog on to the SKU
 * fill-in step. If the coroutine is cancelled, the indicator is hidden and the cancellation is
 * rethrown; any other failure opens the my-packages link and is reported.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.R
import com.rendazo.sscm.manager.router.AppRouterFacade
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import app.ext.ErrorReporter

/**
 * 购买会员成功后前往下一步，失败时跳转到我的套餐页
 */
internal class OnPayVipSuccessAndGoNextBlock(
    private val baseActivity: CommonBaseActivity,
    private val dialog: BrandIntroV4PayDialog,
) {
    suspend operator fun invoke() {
        try {
            baseActivity.showLoading(R.string.loading_data)
            delay(2000)
            baseActivity.dismissLoading()
            dialog.goToSkuFillInfo()
        } catch (e: CancellationException) {
            baseActivity.dismissLoading()
            throw e
        } catch (th: Throwable) {
            // On any other error this opens the my-packages link instead
            // of the next step.
            AppRouterFacade.goByLink(
                dialog.ownerActivity,
                LinkData(6, null, "#/my/packages", null, null, true)
            )
            ErrorReporter.report(Throwable("onGoVipNext error", th))
        }
    }
}
