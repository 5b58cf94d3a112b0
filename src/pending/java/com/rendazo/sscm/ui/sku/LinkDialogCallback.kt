/*
 * Handles the SKU screen's link dialog: cancel only closes it, and confirm closes it, then submits
 * the link parameters with the goods id added.
 */
package com.rendazo.sscm.ui.sku

import android.app.Dialog
import app.permission.DialogUtils
import app.permission.GsonUtils
import com.google.gson.JsonObject

/**
 * 链接对话框回调处理
 */
class LinkDialogCallback(private val activity: SKUFillInfoActivity) : DialogUtils.DialogCallback {
    override fun onCancel(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onConfirm(dialog: Dialog) {
        dialog.dismiss()
        // Nothing is submitted if the page data, link or params are null, or if params fail to
        // parse as a JSON object.
        activity.pageData?.link?.params?.let {
            val obj = GsonUtils.parseClassSafely(it, JsonObject::class.java) ?: return@let
            // Adds goodsId from the activity's refId, replacing any existing goodsId, before the
            // object is turned back into a JSON string.
            obj?.addProperty("goodsId", activity.refId)
            activity.brandIntroViewModel.submit(obj.toString())
        }
    }
}
