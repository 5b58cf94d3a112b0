/*
 * Turns each change of the intention-list LiveData into map work. A 401 code posts to the
 * user-expired bus, and a 0 code hands the ShopIntent list to the activity's updateMarkers on the
 * main thread. Any other code shows a toast with the result's msg.
 */
package com.rendazo.sscm.shop.ui.square

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.ShopIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import app.ext.ErrorReporter

/**
 * Reads data.value rather than t. Anything that is not a Result2.Success lands in the catch, which
 * shows the timeout toast and reports.
 */
internal class ResponseObserver<T>(
    private val data: LiveData<T>,
    private val activity: ShopIntentSquareActivity,
) : Observer<T> {
    override fun onChanged(t: T) {
        try {
            val code = (data.value as Result2.Success<*>).code
            // On a 401 the list is not read at all, so the markers already on the map stay as they
            // are.
            if (code == 401) { // 表示未登录
                LiveEventBus.get<Int>("http-user-expired").post(1)
            } else {
                @Suppress("UNCHECKED_CAST")
                val result = data.value!! as Result2.Success<List<ShopIntent>>?
                if (result != null && result.code == 0) {
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        // Each update runs under markerMutex, so updates launched for successive
                        // responses run one at a time.
                        activity.markerMutex.withLock {
                            activity.updateMarkers(result.data)
                        }
                    }
                } else {
                    ToastUtils.showErrorToast(result?.msg)
                }
            }
        } catch (e: Throwable) {
            ToastUtils.showErrorToast("网络连接超时")
            ErrorReporter.report(Throwable("observerResponse failed", e))
        }
    }
}
