/*
 * Checks a brand id from a router link with the server before opening its report page. A missing
 * or empty id shows a toast and stops. Otherwise a loading dialog covers the checkBrand request,
 * which runs in the activity's lifecycleScope, and the response code picks what follows.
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
import com.rendazo.sscm.help.DialogHelper as DialogFactory
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.launch

class AppRouterNativeHandlerSearchBrandSingle : NativeHandler {
    override fun handle(activity: Activity, link: LinkData) {
        LogUtils.log("AppRouterNativeHandlerSearchBrandSingle with link=$link")
        if (activity !is ComponentActivity) return
        val brandId = link.id
        if (brandId.isNullOrEmpty()) {
            ToastUtils2.show("查询品牌失败，请重试！")
            return
        }
        val loadingDialog = DialogFactory.buildMessageDialog(activity, R.string.tip_loading, false)
        loadingDialog.show()
        activity.lifecycleScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                // link.id was checked non-empty above, so orEmpty only satisfies the nullable
                // type.
                HttpUtils.appService.checkBrand(link.id.orEmpty())
            }
            try {
                loadingDialog.dismiss()
            } catch (_: Throwable) {
            }
            // When checkLoginExpired returns false, nothing below runs.
            if (!AppHelper.checkLoginExpired(result, activity)) return@launch
            // Code 0 opens the web route with the id as reportId. 201022 passes the server message
            // to showUsedUpDialog. Any other code toasts that message; for example, code 500 shows
            // result.msg.
            when (result.code) {
                0 -> {
                    AppHelper.openWebPage(
                        activity,
                        "#/report/brandLoader?reportId=${link.id}",
                    )
                }

                201022 -> {
                    AppHelper.showUsedUpDialog(activity, result.msg)
                }

                else -> {
                    ToastUtils2.show(result.msg)
                }
            }
        }
    }

}
