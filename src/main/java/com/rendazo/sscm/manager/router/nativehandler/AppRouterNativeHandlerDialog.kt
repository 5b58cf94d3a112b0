/*
 * Shows a dialog named by a routed link. The link's params JSON is parsed into DialogData, and its
 * type picks a question dialog, a report-example dialog or a VIP payment dialog. The VIP case
 * first fetches VIP info in the activity's lifecycleScope behind a loading dialog, and it opens
 * the payment dialog only on code 0 with data. Any Throwable raised while parsing or building a
 * dialog synchronously is reported together with the link.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.AppVipPayData
import com.rendazo.sscm.data.DialogData
import com.rendazo.sscm.help.DialogHelper as DialogFactory
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.dialogs.question.QuestionDialog
import com.rendazo.sscm.ui.dialogs.report.ReportExampleDialog
import com.rendazo.sscm.ui.dialogs.vip.VipPayDialog
import kotlinx.coroutines.launch

class AppRouterNativeHandlerDialog : NativeHandler {
    /**
     * Fetches VIP info and shows VipPayDialog with goodsId copied into the response data; callers
     * that are not a ComponentActivity get nothing. A nonzero code toasts the server message, and
     * code 0 without data toasts the course-detail error string.
     */
    private fun showVipPayDialog(activity: Activity, goodsId: String?) {
        if (activity !is ComponentActivity) return
        val loadingDialog = DialogFactory.buildMessageDialog(
            activity,
            R.string.string_common_loading, false
        )
        loadingDialog.show()
        activity.lifecycleScope.launch {
            val result = RetrofitUtil.requestForBaseResponse({
                HttpUtils.appService.getVipInfo()
            }) as Result2.Success
            try {
                loadingDialog.dismiss()
            } catch (e: Throwable) {
            }
            if (!AppHelper.checkLoginExpired(result, activity)) return@launch
            if (result.code == 0) {
                if (result.data != null) {
                    val data = result.data as AppVipPayData
                    // goodsId is the link's id, as passed in from handle.
                    data.goodsId = goodsId
                    LogUtils.d("requestVipPayDataToShowPayDialog goodsId = $goodsId")
                    val vipPayDialog = VipPayDialog(activity, data)
                    vipPayDialog.show()
                } else {
                    ToastUtils2.showResToast(R.string.string_app_router_course_detail_error)
                }
            } else {
                ToastUtils2.showToast(result.msg)
            }
        }
    }
    override fun handle(activity: Activity, link: LinkData) {
        // This catch covers only the synchronous work; failures inside the coroutine started by
        // showVipPayDialog happen later and are not caught here.
        try {
            val params = link.params
            if (params != null) {
                val dialogData = JsonHelper.fromJson(params, DialogData::class.java)
                if (dialogData != null) {
                    // A missing params string, a null parse result or a type that matches none of
                    // the three branches shows nothing.
                    if (dialogData.type == DialogData.Companion.DialogType.Question.type) {
                        QuestionDialog(activity, dialogData).show()
                    } else if (dialogData.type == DialogData.Companion.DialogType.ReportExample.type) {
                        ReportExampleDialog(activity, dialogData).show()
                    } else if (dialogData.type == DialogData.Companion.DialogType.VipPay.type) {
                        showVipPayDialog(activity, link.id)
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("AppRouterNativeHandlerDialog go error with link=${link}", e))
        }
    }
}
