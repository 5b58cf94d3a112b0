/*
 * Reports whether the activity's page has finished loading, read from its pageLoaded flag.
 */
package com.rendazo.sscm.ui.sku

class PageLoadedCheck(private val activity: SKUFillInfoActivity) : () -> Boolean {

    override fun invoke(): Boolean {
        return activity.pageLoaded.get()
    }
}
