/*
 * Opens the link tied to the layout's current tab, running each action through
 * layout.invokeSafely.
 */
package com.rendazo.sscm.ui.view.home

import android.content.Context

/**
 * 按当前选项卡打开对应的链接
 */
class ServiceSlotClickAction(
    private val layout: Home5QuickSubmitIntentLayout,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // Tab 0 opens the first item's URL with its suffix, tab 1 the second link and tab 2 the
        // third; any other value does nothing.
        if (layout.currentTab == 0) {
            layout.invokeSafely(
                OpenLinkWithSuffixAction(
                    layout, context
                )
            )
        }
        // currentTab is read again before each check.
        if (layout.currentTab == 1) {
            layout.invokeSafely(
                OpenSecondLinkAction(
                    layout
                )
            )
        }
        if (layout.currentTab == 2) {
            layout.invokeSafely(
                OpenThirdLinkAction(
                    layout
                )
            )
        }
    }
}
