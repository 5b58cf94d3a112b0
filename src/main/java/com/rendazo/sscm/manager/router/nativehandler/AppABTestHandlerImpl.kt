/*
 * Resolves a routed link through the server call getABTestUrl and passes the returned data to
 * postLinkEvent. The coroutine runs on the main dispatcher: code 0 with data posts the event, code
 * 0 without data shows a no-data toast, and any other code toasts the server message. Throwables
 * escaping the coroutine go to the exception handler, which reports them with the link serialized
 * as JSON.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import app.ext.postLinkEvent
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AppABTestHandlerImpl : NativeHandler  {
    override fun handle(activity: Activity, link: LinkData) {
        // Reports any failure of the routing coroutine together with the link it was started for
        val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                ErrorReporter.report(Throwable("link data:${JsonHelper.toJson(link)} route fail", exception))
            }
        }
        (activity as FragmentActivity).lifecycleScope.launch(Dispatchers.Main + exceptionHandler + SupervisorJob()) {
            val result = RetrofitUtil.requestForBaseResponse({
                // A null link id is sent to the server as 0.
                HttpUtils.appService.getABTestUrl(link.id?.toInt() ?: 0)
            })

            if (result.code == 0) {
                val response = result.data
                if (response != null) {
                    postLinkEvent(response)
                } else {
                    ToastUtils2.showResToast(R.string.home_tips_no_data)
                }
            } else {
                ToastUtils2.showToast(result.msg)
            }
        }
    }
}
