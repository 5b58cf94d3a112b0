/*
 * Wraps dismissing the purchase-exit ask dialog as a no-argument function.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

/**
 * 关闭取消购买确认弹窗
 */
internal class ShowAskDialogAction(private val dialog: PurchaseExitAskDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
