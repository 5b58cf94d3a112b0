/*
 * Opens the third item's link through DensityUtils.openLink, and does nothing if items or the link
 * is null.
 */
package com.rendazo.sscm.ui.view.home

import utils.DensityUtils

/**
 * 打开第三个链接动作
 */
class OpenThirdLinkAction(
    private val layout: Home5QuickSubmitIntentLayout,
) : () -> Unit {
    override fun invoke() {
        layout.moduleData?.items?.get(2)?.link?.let {
            DensityUtils.openLink(
                it
            )
        }
    }
}
