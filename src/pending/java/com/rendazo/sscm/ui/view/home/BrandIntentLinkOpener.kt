package com.rendazo.sscm.ui.view.home

import android.app.Activity
import com.rendazo.sscm.ColorUtils

internal class BrandIntentLinkOpener(
    private val layout: Home5QuickSubmitIntentLayout,
) : () -> Unit {

    override fun invoke() {
        // The context must be an Activity, and a null url is spliced in as "null".
        ColorUtils.openUrl(
            layout.context as Activity,
            "${layout.getModuleData()?.items?.get(0)?.link?.url}${layout.getBrandPageSuffixValue()}",
            needLogin = true
        )
    }
}
