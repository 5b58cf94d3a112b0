/*
 * Shows a loading indicator for two seconds (2000 ms), then closes it and has the dialog open SKU
 * info. Cancellation closes the loading and is rethrown so the coroutine still ends cancelled; any
 * other error opens the packages link and is reported.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import app.ext.ErrorReporter
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.R
import com.rendazo.sscm.manager.router.AppRouter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * [BrandIntroV4PayDialog] 中 onPayVipSuccessAndGoNext 的处理：延时后进入下一步；出错时打开「我的套餐」页并上报。
 */
internal suspend fun goToVipPackagesAfterSuccess(
    baseActivity: CommonBaseActivity,
    dialog: BrandIntroV4PayDialog,
) {
    try {
        baseActivity.showLoading(R.string.jump_to_details)
        delay(2000)
        baseActivity.dismissLoading()
        dialog.openSkuFillInfo()
    } catch (e: CancellationException) {
        // This branch must come before the Throwable catch, which would otherwise swallow
        // cancellation.
        baseActivity.dismissLoading()
        throw e
    } catch (e: Throwable) {
        // Any other failure falls back to the packages link.
        AppRouter.openLink(
            dialog.ownerActivity,
            LinkData(6, null, "#/my/packages", null, null, true),
        )
        ErrorReporter.report(Throwable("onGoVipNext error", e))
    }
}
