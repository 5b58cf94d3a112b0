/*
 * Handles the final submit response. After the 401 check and dismissing loading, code 0 with data
 * exactly equal to true closes the submit dialog. It then posts the stored submitResult's link as
 * an event and finishes the activity. Data that is false, null or not a Boolean shows the
 * server-error string, and other codes toast msg. Exceptions show a timeout warning and are
 * reported.
 */
package com.rendazo.sscm.dorlerio.ui.claim

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.network.Result2
import app.ext.ErrorReporter
import app.ext.postLinkEvent
import app.res2.StringResources

class SubmitFinishObserver(private val data: LiveData<*>, private val activity: DorleRioClaimActivity) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        kotlin.runCatching {
            // A value that is not Result2.Success throws here and shows the warning toast.
            val responseCode = (data.value as Result2.Success<*>).code
            if (responseCode == 401) {
                LiveEventBus.get<Int>("http-user-expired").post(1)
                return
            }
            val result = data.value as Result2.Success<*>
            activity.dismissLoading()
            if (result.code == 0) {
                if (result.data == true) {
                    activity.submitDialog?.dismiss()
                    // If submitDialog, submitResult or its link is null, that step is skipped. For
                    // example, a null link closes the dialog but leaves the activity open.
                    activity.submitResult?.link?.apply {
                        postLinkEvent(this)
                        activity.finish()
                    }
                } else {
                    ToastUtils2.showError(activity.getString(StringResources.network_server_error))
                }
            } else {
                ToastUtils2.showError(result.msg)
            }
        }.getOrElse {
            ToastUtils2.showWarning("网络连接超时")
            ErrorReporter.report(Throwable("observerResponse failed", it))
        }
    }
}
