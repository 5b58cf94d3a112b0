/*
 * Listener for a two-button confirm dialog. The left button only closes the dialog. The right
 * button closes it and then submits the page link's parameters with the goods id added.
 */
package com.rendazo.sscm.ui.sku

import android.app.Dialog
import app.common.ui.DialogHelper
import app.common.ui.JsonHelper
import com.google.gson.JsonObject

class SkuFillInfoConfirmListener(private val activity: SKUFillInfoActivity) :
    DialogHelper.ConfirmDialogListener {

    override fun onLeftClicked(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onRightClicked(dialog: Dialog) {
        dialog.dismiss()
        // The dialog is dismissed first. Nothing is submitted if pageData, its link or its params
        // is null.
        activity.pageData?.link?.params?.let {
            // If the params text does not parse to a JSON object, the block exits and nothing is
            // submitted.
            val params = JsonHelper.parseObjectSafely(it, JsonObject::class.java) ?: return@let
            // addProperty replaces any goodsId already present in the params with refId.
            params?.addProperty("goodsId", activity.refId)
            activity.brandIntroViewModel.submitParams(params.toString())
        }
    }
}
