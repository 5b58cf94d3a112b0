/*
 * Handles the result of a collect request by clearing the loading state, then setting the heart
 * icon and the selected POI's collected flag from the returned Boolean. It reads the LiveData's
 * current value instead of the parameter.
 */
package com.rendazo.sscm.sku.ui.community

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.network.Result2
import app.ext.ErrorReporter
import app.res.DrawableIds

class CollectedStateObserver(
    private val liveData: LiveData<Result2<out Boolean?>?>,
    private val activity: CommunitySearchActivity,
) : Observer<Result2<out Boolean?>?> {
    override fun onChanged(t: Result2<out Boolean?>?) {
        try {
            // Dismissed first, so loading ends on every path, including a 401 and a failed cast.
            activity.dismissLoading()
            // 401: the login session has expired
            if ((liveData.value as Result2.Success<*>).code == 401) {
                LiveEventBus.get<Any>("http-user-expired").post(1)
            } else {
                val result = liveData.value!!
                val mResult: Result2.Success<Boolean?> =
                    result as Result2.Success<Boolean?>
                if (mResult.code == 0) {
                    activity.mCardBinding.ivHeart.setImageResource(
                        if (mResult.data == true)
                            DrawableIds.sku_community_icon_collect
                        else
                            DrawableIds.sku_community_icon_uncollected
                    )
                    // A null result sets the flag to null and shows the uncollected icon.
                    activity.selectedPoi?.collected = mResult.data
                } else {
                    // Non-zero codes other than 401 show the server message as a toast.
                    ToastUtils2.show(mResult.msg)
                }
            }
        } catch (t: Throwable) {
            ToastUtils2.showError("服务器错误")
            ErrorReporter.report(Throwable("observerResponse failed", t))
        }
    }
}
