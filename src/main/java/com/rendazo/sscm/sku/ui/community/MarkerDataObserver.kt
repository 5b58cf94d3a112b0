/*
 * Applies a marker query result to the activity by storing the data and starting an asynchronous
 * marker refresh, or by reacting to the failure code. The current LiveData value is read and cast
 * to Result2.Success, so a null or other value lands in the catch.
 */
package com.rendazo.sscm.sku.ui.community

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.sku.data.MarkerData
import app.ext.ErrorReporter

class MarkerDataObserver(
    private val liveData: LiveData<Result2<out MarkerData?>?>,
    private val activity: CommunitySearchActivity,
) : Observer<Result2<out MarkerData?>?> {
    override fun onChanged(t: Result2<out MarkerData?>?) {
        try {
            // 401: the login session has expired
            if ((liveData.value as Result2.Success<*>).code == 401) {
                LiveEventBus.get<Any>("http-user-expired").post(1)
            } else {
                val result = liveData.value!!
                val mResult: Result2.Success<MarkerData?> =
                    result as Result2.Success<MarkerData?>
                // Reached only on the non-401 path.
                activity.dismissLoading()
                if (mResult.code == 0) {
                    activity.markerData = mResult.data
                    // A null result shows a toast but is still stored and still passed to the
                    // refresh.
                    if (activity.markerData == null) {
                        ToastUtils2.show("未查询到数据")
                    }
                    activity.asynRefreshMarkers(mResult.data)
                } else if (mResult.code == 201022) {
                    activity.showVipDialog()
                } else {
                    ToastUtils2.show(mResult.msg)
                }
            }
        } catch (t: Throwable) {
            ToastUtils2.showError("服务器错误")
            ErrorReporter.report(Throwable("observerResponse failed", t))
        }
    }
}
