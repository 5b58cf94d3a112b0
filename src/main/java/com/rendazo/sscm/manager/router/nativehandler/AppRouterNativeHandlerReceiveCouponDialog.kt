/*
 * Handles a router link by parsing its id as a number, showing a loading dialog, and fetching a
 * coupon list for that id inside the activity's lifecycleScope. After the request, the loading
 * dialog is dismissed and the login check may end the flow. A successful response with data is
 * turned into JSON and shown in a BrandIntroV3ReceiveCouponDialog, and other outcomes end in a
 * toast. Only ComponentActivity hosts are handled, since the coroutine needs their lifecycleScope.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.DialogData
import com.rendazo.sscm.help.DialogHelper as DialogFactory
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.dialogs.brand_intro.BrandIntroV3ReceiveCouponDialog
import app.common.ui.JsonHelper
import kotlinx.coroutines.launch
import app.ext.ErrorReporter

class AppRouterNativeHandlerReceiveCouponDialog : NativeHandler {
    override fun handle(activity: Activity, link: LinkData) {
        LogUtils.log("AppRouterNativeHandlerCoursePage with link=$link")
        if (activity !is ComponentActivity) return
        // toLong throws for text such as "12a", and the catch reports that and yields null. A null
        // link.id also gives null through the safe call, so both cases reach the toast below.
        val goodsId = try {
            link.id?.toLong()
        } catch (e: Throwable) {
            ErrorReporter.report(
                Throwable(
                    "AppRouterNative onGotoCoursePage parse courseId failed with link=$link", e
                )
            )
            null
        }
        if (goodsId == null) {
            ToastUtils2.show("打开优惠券列表失败")
            return
        }

        val loadingDialog = DialogFactory.buildMessageDialog(activity, R.string.tip_loading, false)
        loadingDialog.show()
        activity.lifecycleScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getReceiveCouponList(goodsId)
            }
            // Any exception from dismiss is swallowed so the result below is still handled.
            try {
                loadingDialog.dismiss()
            } catch (_: Throwable) {
            }
            // When checkLoginExpired returns false, the coroutine stops before any dialog or
            // toast.
            if (!AppHelper.checkLoginExpired(result, activity)) return@launch
            if (result.code == 0) {
                if (result.data != null) {
                    // The raw link.id string, not the parsed Long, goes into the dialog data, and
                    // the response data is passed as JSON.
                    val dialog = BrandIntroV3ReceiveCouponDialog(
                        activity,
                        DialogData(
                            DialogData.Companion.DialogType.ReceiveCoupon.type,
                            "优惠券",
                            null,
                            null,
                            link.id,
                            JsonHelper.toJsonSafely(result.data)
                        )
                    )
                    dialog.show()
                } else {
                    ToastUtils2.showRes(com.rendazo.android.common.R.string.common_request_failed)
                }
            } else {
                ToastUtils2.show(result.msg)
            }
        }
    }
}
