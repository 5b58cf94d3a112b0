/*
 * Shows a full-screen dialog with the phone number from the given status data and lets the user
 * dismiss it or act on the number. onCreate inflates the layout, stretches the window to match the
 * parent and makes the status bar transparent, then shows the phone and registers this dialog as
 * click listener on three views. onViewClick routes each click by view id: the root or close
 * button dismisses, and the call row passes realPhone, not the displayed phone, to onCallPhone
 * before recording a tracking event. Errors during setup or the call are reported rather than
 * thrown, and a failed call also shows an error toast.
 */
package com.rendazo.sscm.im.ui

import analytics.EventTracker
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.rendazo.android.common.utils.AppLauncher
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.im.IdResources
import com.rendazo.sscm.im.ImLayoutIds
import com.rendazo.sscm.im.StyleResources
import com.rendazo.sscm.im.data.IMCheckExChangePhoneStatusData
import com.tencent.imsdk.v2.V2TIMManager
import listener.ViewClickListener
import app.ext.reportError

internal class ExchangePhoneDialog(context: Context, private val statusData: IMCheckExChangePhoneStatusData) :
    AppCompatDialog(context, StyleResources.im_SnapDialogStyle), ViewClickListener {

    /**
     * Sets ownerActivity only when the context is an Activity; any other context leaves it unset.
     */
    init {
        if (context is Activity) {
            ownerActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImLayoutIds.im_layout_dialog_check_phone)
        try {
            val window = this.window
            window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window?.statusBarColor = Color.TRANSPARENT

            findViewById<TextView>(IdResources.tv_phone)?.text = statusData.phone
            findViewById<View>(IdResources.cl_root)?.setOnClickListener(this)
            findViewById<View>(IdResources.btn_close)?.setOnClickListener(this)
            findViewById<View>(IdResources.ll_call_phone)?.setOnClickListener(this)
        } catch (t: Throwable) {
            reportError(Throwable("IMGreetingDialog onCreate failed", t))
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            IdResources.cl_root, IdResources.btn_close -> {
                dismiss()
            }
            IdResources.ll_call_phone -> {
                // A null realPhone becomes an empty string, and the event is tracked even when the
                // call fails, because onCallPhone catches its own errors.
                onCallPhone(statusData.realPhone.orEmpty())
                EventTracker.track(
                    "10322",
                    V2TIMManager.getInstance().loginUser, "3221300", "3221301"
                )
            }
        }
    }

    private fun onCallPhone(phone: String) {
        try {
            AppLauncher.openApp(phone)
        } catch (t: Throwable) {
            reportError(Throwable("onCallPhone error", t))
            ToastHelper.showErrorToast("拨打电话失败！")
        }
    }

}
