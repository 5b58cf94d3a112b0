/*
 * Resolves a link into another link through the server: the link's params are sent to the app
 * service, and a successful reply's data is handed to postLinkEvent to be routed in turn. Errors
 * that escape the coroutine reach the nested ExceptionHandler, which reports them with the
 * serialized link.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ext.ErrorReporter
import app.ext.postLinkEvent
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.data.AppSassReq
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import app.common.ui.JsonHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AppSaasUrlHandlerImpl : NativeHandler {
    /**
     * The activity must be a FragmentActivity or the cast throws. The SupervisorJob in the launch
     * context becomes the coroutine's parent in place of the lifecycle job, so the request is not
     * cancelled when the lifecycle ends.
     */
    override fun handle(activity: Activity, link: LinkData) {
        (activity as FragmentActivity).lifecycleScope.launch(
            Dispatchers.Main + ExceptionHandler(link) + SupervisorJob()
        ) {
            val result = RetrofitUtil.requestForBaseResponse {
                val api = HttpUtils.getAppService()
                val params = JsonHelper.toJsonSafely(
                    AppSassReq(link.params, "6.0.2")
                )
                api.getSassUrl(params)
            }
            // Code 0 with null data still counts as a server error and shows the generic string;
            // any other code shows the server's own msg.
            if (result.code == 0) {
                val data = result.data
                if (data != null) {
                    postLinkEvent(data)
                } else {
                    ToastUtils2.showRes(R.string.common_server_error)
                }
            } else {
                ToastUtils2.show(result.msg)
            }
        }
    }

    // Reports routing failures together with the serialized link
    private class ExceptionHandler(private val link: LinkData) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorReporter.report(Throwable("link data:${JsonHelper.toJson(link)} route fail", exception))
        }
    }
}
