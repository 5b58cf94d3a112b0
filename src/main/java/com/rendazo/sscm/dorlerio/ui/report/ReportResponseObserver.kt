/*
 * Handles a report-detail network result on the report activity. A 401 code broadcasts a
 * user-expired event. Code 0 with data stores the data in the activity's detailData and shows it.
 * Code 0 without data, or any other code, marks the page as failed and shows a toast.
 */
package com.rendazo.sscm.dorlerio.ui.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.dorlerio.R
import com.rendazo.sscm.dorlerio.data.DorleRioReportDetailData
import app.ext.reportError

/**
 * Reads liveData.value instead of the result argument. Any value that is not Result2.Success
 * throws, which ends in the timeout toast and an error report.
 */
class ReportResponseObserver(
    private val liveData: LiveData<out Result2<*>>,
    private val activity: DorleRioReportActivity
) : Observer<Result2<DorleRioReportDetailData>> {
    override fun onChanged(result: Result2<DorleRioReportDetailData>) {
        try {
            val code = (liveData.value as Result2.Success<*>).code
            // A 401 skips setLoading(false) and every page-state update, so the activity's loading
            // state is left as it was; only the event with value 1 is posted.
            if (code == 401) {
                LiveEventBus.get<Int>("http-user-expired").post(1)
            } else {
                val response = liveData.value!! as Result2.Success<*>
                activity.setLoading(false)
                if (response.code == 0) {
                    val data = response.data
                    if (data != null) {
                        // Clears the error state before rendering; -1 is passed here, where the
                        // other branches pass the response code.
                        activity.setPageState(false, -1)
                        activity.run {
                            detailData = data as DorleRioReportDetailData
                            showReportDetail(data)
                        }
                    } else {
                        // Code 0 with null data counts as a server error, so the page gets error
                        // code 0 and a generic server-error toast.
                        activity.setPageState(true, response.code)
                        ToastUtils2.show(activity.getString(R.string.network_server_error))
                    }
                } else {
                    activity.setPageState(true, response.code)
                    ToastUtils2.show(response.msg)
                }
            }
        } catch (th: Throwable) {
            ToastUtils2.showError("网络连接超时")
            // The caught throwable is kept as the cause, so the report carries its stack trace.
            reportError(Throwable("observerResponse failed", th))
        }
    }
}
