/*
 * Handles the two buttons of a pay confirm dialog. Either button closes the dialog, and confirming
 * also reads pay params from the activity's brand info and passes them to onPay as JSON.
 */
package com.rendazo.sscm.ui.introduction.v4

import android.app.Dialog
import app.common.ui.DialogHelper
import app.ext.ErrorReporter
import com.rendazo.sscm.data.BrandInfoData
import com.rendazo.sscm.network.Result2
import org.json.JSONException
import org.json.JSONObject

class PayDialogListener(private val activity: BrandIntroductionV4Activity) :
    DialogHelper.ConfirmDialogListener {
    override fun onLeftClicked(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onRightClicked(dialog: Dialog) {
        dialog.dismiss()
        val data = activity.skuFillInfoViewModel.brandInfoData().value
        // A null at any step leaves payParams null, so nothing is paid.
        val payParams = (data as Result2.Success<BrandInfoData>?)?.data?.link?.link?.params
        if (payParams != null) {
            // Text that does not parse as a JSON object throws JSONException and is reported
            // instead.
            try {
                activity.onPay(JSONObject(payParams))
            } catch (e: JSONException) {
                ErrorReporter.reportError(Throwable("onPay error【NULL】"))
            }
        }
    }
}
