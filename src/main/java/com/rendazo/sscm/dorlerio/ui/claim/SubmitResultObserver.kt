/*
 * Handles the submit response. A code of 401 posts 1 to the "http-user-expired" bus and returns
 * before anything else; otherwise loading is dismissed. Code 0 with data casts the payload to
 * DorleRioClaimSubmitResultData and passes it to showSubmitDialog. Null data shows the
 * server-error string, other codes toast the server's msg, and any exception, including a failed
 * cast, shows a timeout warning and is reported.
 */
package com.rendazo.sscm.dorlerio.ui.claim

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.dorlerio.data.DorleRioClaimSubmitResultData
import app.ext.ErrorReporter
import app.res2.StringResources

class SubmitResultObserver(private val data: LiveData<*>, private val activity: DorleRioClaimActivity) :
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
                if (result.data != null) {
                    activity.showSubmitDialog(result.data as DorleRioClaimSubmitResultData)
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
