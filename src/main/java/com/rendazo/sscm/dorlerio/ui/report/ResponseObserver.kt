/*
 * Handles a network Result2 that a LiveData holds for the report page. A 401 posts a user-expired
 * bus event. Code 0 with data stores the report detail on the activity and shows it. Every other
 * outcome sets an error page state and shows an error toast.
 */
package com.rendazo.sscm.dorlerio.ui.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.dorlerio.data.DorleRioReportDetailData
import app.ext.ErrorReporter

class ResponseObserver<T>(
    private val liveData: LiveData<T?>,
    private val activity: DorleRioReportActivity
) : Observer<Any?> {
    /**
     * The emitted value is ignored and liveData.value is read instead. A null value or anything
     * but Result2.Success throws into the catch, which shows a timeout toast.
     */
    override fun onChanged(o: Any?) {
        try {
            val result = liveData.value as Result2.Success<*>
            val code = result.code
            // A 401 skips setLoading(false) and the page state. Handling the expiry is left to
            // subscribers of the "http-user-expired" bus key.
            if (code == 401) {
                LiveEventBus.get<Int>("http-user-expired").post(1)
            } else {
                activity.setLoading(false)
                if (result.code == 0) {
                    if (result.data != null) {
                        // The error state is cleared before the detail is stored and then shown.
                        // If data is not DorleRioReportDetailData, the cast throws into the catch.
                        activity.setPageState(false, -1)
                        activity.detailData = result.data as DorleRioReportDetailData
                        activity.showReportDetail(result.data as DorleRioReportDetailData)
                    } else {
                        // Code 0 with null data counts as a server error, so 0 is passed as the
                        // page state code.
                        activity.setPageState(true, result.code)
                        ToastHelper.showErrorToast(activity.getString(com.rendazo.sscm.dorlerio.R.string.network_server_error))
                    }
                } else {
                    // Any other code shows the server's msg as the toast.
                    activity.setPageState(true, result.code)
                    ToastHelper.showErrorToast(result.msg)
                }
            }
        } catch (e: Throwable) {
            ToastHelper.showToast("网络连接超时")
            // Wrapping the exception keeps the original cause attached to the report.
            ErrorReporter.report(Throwable("observerResponse failed", e))
        }
    }
}
