/*
 * Delivers the community home result to the activity: on code 0 the same data goes to the filter
 * view first and then to showHomeData. A 401 posts the session-expired event, other codes toast
 * the message, and a null or non-Success value throws inside the try, ending in an error toast and
 * a report.
 */
package com.rendazo.sscm.sku.ui.community

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.sku.data.CommunityHomeData
import app.ext.ErrorReporter

class CommunityHomeObserver(
    private val liveData: LiveData<Result2<out CommunityHomeData?>?>,
    private val activity: CommunitySearchActivity,
) : Observer<Result2<out CommunityHomeData?>?> {
    override fun onChanged(t: Result2<out CommunityHomeData?>?) {
        try {
            // 401: the login session has expired
            if ((liveData.value as Result2.Success<*>).code == 401) {
                LiveEventBus.get<Any>("http-user-expired").post(1)
            } else {
                val result = liveData.value!!
                val mResult: Result2.Success<CommunityHomeData?> =
                    result as Result2.Success<CommunityHomeData?>
                if (mResult.code == 0) {
                    // Both calls receive the data even when it is null.
                    activity.mBinding.fllFilter.setFilterData(mResult.data)
                    activity.showHomeData(mResult.data)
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
