/*
 * Opens the third card's link through DensityUtils.handleLink and does nothing when that link is
 * absent.
 */
package com.rendazo.sscm.ui.view.home

import utils.DensityUtils

internal class ServiceIntentLinkHandler(
    private val layout: Home5QuickSubmitIntentLayout,
) : () -> Unit {

    override fun invoke() {
        layout.getModuleData()?.items?.get(2)?.link?.let { DensityUtils.handleLink(it) }
    }
}
