/*
 * Shows the card's heart icon once, set to collected or uncollected, from a collect-state result.
 * Each change reads the LiveData's current value instead of the parameter and routes a 401 to the
 * session-expired bus event.
 */
package com.rendazo.sscm.sku.ui.community

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.network.Result2
import app.ext.ErrorReporter
import app.res.DrawableIds

class CollectStateVisibilityObserver(
    private val liveData: LiveData<Result2<out Boolean?>?>,
    private val activity: CommunitySearchActivity,
) : Observer<Result2<out Boolean?>?> {
    override fun onChanged(t: Result2<out Boolean?>?) {
        // A null or non-Success value makes the cast throw, and the catch shows an error toast and
        // reports it.
        try {
            // 401: the login session has expired
            if ((liveData.value as Result2.Success<*>).code == 401) {
                LiveEventBus.get<Any>("http-user-expired").post(1)
            } else {
                val result = liveData.value!!
                val mResult: Result2.Success<Boolean?> =
                    result as Result2.Success<Boolean?>
                if (mResult.code == 0) {
                    // Only the first successful result while the heart is hidden sets the icon and
                    // the POI's collected flag; later ones change nothing, and non-zero codes are
                    // ignored without a toast.
                    if (activity.mCardBinding.ivHeart.visibility != View.VISIBLE) {
                        activity.mCardBinding.ivHeart.setImageResource(
                            if (mResult.data == true)
                                DrawableIds.sku_community_icon_collect
                            else
                                DrawableIds.sku_community_icon_uncollected
                        )
                        activity.selectedPoi?.collected = mResult.data
                        activity.mCardBinding.ivHeart.visibility = View.VISIBLE
                    }
                }
            }
        } catch (t: Throwable) {
            ToastUtils2.showError("服务器错误")
            ErrorReporter.report(Throwable("observerResponse failed", t))
        }
    }
}
