package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.R
import com.rendazo.sscm.manager.router.AppRouterFacade
import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException
import app.ext.ErrorReporter

internal suspend fun BrandIntroV5PayDialog.onPayVipSuccessAndGoNext(activity: CommonBaseActivity) {
    // Cancellation during the delay dismisses the paying indicator and is passed on, without taking
    // the fallback route.
    try {
        activity.showLoading(R.string.paying)
        // Keeps the paying indicator up for two seconds before moving on to the info step.
        delay(2000)
        activity.dismissLoading()
        startSkuFillInfo()
    } catch (ex: CancellationException) {
        activity.dismissLoading()
        throw ex
    } catch (ex: Throwable) {
        activity.dismissLoading()
        // Fall back to the packages page when the next step fails
        AppRouterFacade.goByLink(
            ownerActivity, LinkData(
                6,
                tabName = "#/my/packages",
                showGuide = true,
            )
        )
        ErrorReporter.report(Throwable("onGoVipNext error", ex))
    }
}
