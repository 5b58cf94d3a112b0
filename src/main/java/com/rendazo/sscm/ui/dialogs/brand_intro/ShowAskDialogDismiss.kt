/*
 * Callback that dismisses the given PurchaseExitAskDialog whenever it is invoked.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

internal class ShowAskDialogDismiss(
    private val dialog: PurchaseExitAskDialog,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
