/*
 * Shows a full-screen dialog that displays a phone number and lets the user dial it. The shown
 * text is phone, while the number actually dialled is realPhone, both taken from the
 * IMCheckExChangePhoneStatusData passed in. Dialling goes through onCallPhone, which reports and
 * toasts failures instead of throwing. Each tap on the call row is also sent to EventTracker
 * together with the IM SDK's current login user.
 */
package com.rendazo.sscm.im.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.ext.ErrorReporter
import com.blankj.utilcode.util.PhoneUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.im.Id
import com.rendazo.sscm.im.ImLayout
import com.rendazo.sscm.im.Style
import com.rendazo.sscm.im.data.IMCheckExChangePhoneStatusData
import com.tencent.imsdk.v2.V2TIMManager
import analytics.EventTracker
import listener.ViewClickListener

class CheckPhoneDialog(context: Context, private val exChangePhoneStatusData : IMCheckExChangePhoneStatusData) :
    AppCompatDialog(context, Style.im_SnapDialogStyle), ViewClickListener {

    init {
        if (context is Activity) {
            ownerActivity = context
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImLayout.im_layout_dialog_check_phone)
        // Any throwable while setting up the window, the text or the listeners is reported and
        // swallowed. The dialog can then still appear, but with some click listeners missing.
        try {
            val window = window
            window?.apply {
                attributes?.width = -1
                attributes?.height = -1
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                statusBarColor = Color.TRANSPARENT
            }
            findViewById<TextView?>(Id.tv_phone)?.apply {
                text = exChangePhoneStatusData.phone
            }
            findViewById<View?>(Id.cl_root)?.setOnClickListener(this)
            findViewById<View?>(Id.btn_close)?.setOnClickListener(this)
            findViewById<View?>(Id.ll_call_phone)?.setOnClickListener(this)
        } catch (e: Throwable) {
            ErrorReporter.reportError(Throwable("IMGreetingDialog onCreate failed", e))
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            Id.cl_root,
            Id.btn_close -> dismiss()

            Id.ll_call_phone -> {
                // A null realPhone falls back to an empty string. The tracking event fires whether
                // or not the call worked, because onCallPhone catches its own errors.
                onCallPhone(exChangePhoneStatusData.realPhone ?: "")
                EventTracker.trackEvent("10322", V2TIMManager.getInstance().loginUser, "3221300", "3221301")
            }
        }
    }

    /**
     * On failure the error is reported and a toast is shown. The dialog is not dismissed here,
     * whether the call succeeds or fails.
     */
    private fun onCallPhone(phone : String){
        try {
            PhoneUtils.call(phone)
        } catch (e: Throwable) {
            ErrorReporter.reportError(Throwable("onCallPhone error", e))
            ToastUtils2.show("拨打电话失败！")
        }
    }
}
