package com.rendazo.sscm.ui.view.home

import android.app.Activity
import com.rendazo.sscm.ColorUtils

internal class BrandIntentLinkOpener(
    private val layout: Home5QuickSubmitIntentLayout,
) : () -> Unit {

    override fun invoke() {
        // The context must be an Activity, and nothing is opened when the url is missing.
        val url = layout.getModuleData()?.items?.get(0)?.link?.url ?: return
        ColorUtils.openUrl(
            layout.context as Activity,
            "$url${layout.getBrandPageSuffixValue()}",
            needLogin = true
        )
    }
}
