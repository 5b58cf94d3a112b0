/*
 * Shows the publish dialog for a router link. When PublishDialogData.mPublishDialogData is already
 * set, the dialog opens at once. Otherwise getPopupPage is requested on the IO dispatcher behind a
 * loading dialog. A successful non-null result is stored in that shared field and shown on the
 * main thread, so later calls skip the network. A failure leaves the field unset and shows a
 * toast.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.data.PublishDialogData
import com.rendazo.sscm.help.DialogHelper as DialogFactory
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppRouterNativeHandlerReceivePublishDialog : NativeHandler {
    override fun handle(activity: Activity, link: LinkData) {
        if (activity !is ComponentActivity) return
        // Reuse the cached dialog data when it was already loaded
        if (PublishDialogData.mPublishDialogData != null) {
            DialogFactory.showPublishDialog(activity, PublishDialogData.mPublishDialogData).show()
            return
        }
        val loadingDialog = DialogFactory.buildMessageDialog(activity, R.string.tip_loading, false)
        loadingDialog.show()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getPopupPage()
            }
            try {
                loadingDialog.dismiss()
            } catch (_: Throwable) {
            }
            if (result.code == 0) {
                if (result.data != null) {
                    // Both the cache write and the dialog creation run on Main, so the field is
                    // set just before the dialog built from the same data appears.
                    withContext(Dispatchers.Main) {
                        PublishDialogData.mPublishDialogData = result.data
                        DialogFactory.showPublishDialog(activity, result.data).show()
                    }
                } else {
                    ToastUtils2.showRes(com.rendazo.android.common.R.string.common_request_failed)
                }
            } else {
                ToastUtils2.show(result.msg)
            }
        }
    }
}
