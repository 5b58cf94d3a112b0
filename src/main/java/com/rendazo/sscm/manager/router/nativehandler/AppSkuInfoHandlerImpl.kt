/*
 * Asks the app service for a link built from the link's numeric id and routes the returned data
 * through postLinkEvent. The call runs in a lifecycleScope coroutine on the main dispatcher, and
 * exceptions that escape it are reported with the serialized link by the nested ExceptionHandler.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ext.ErrorReporter
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import app.ext.postLinkEvent
import app.common.ui.JsonHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AppSkuInfoHandlerImpl : NativeHandler {
    /**
     * Requires a FragmentActivity. The SupervisorJob replaces the lifecycle job as parent, so the
     * coroutine outlives the lifecycle.
     */
    override fun handle(activity: Activity, link: LinkData) {
        (activity as FragmentActivity).lifecycleScope.launch(
            Dispatchers.Main + ExceptionHandler(link) + SupervisorJob()
        ) {
            val result = RetrofitUtil.requestForBaseResponse {
                // A null id is sent as 0; otherwise the id text is parsed with toInt.
                HttpUtils.getAppService().getSkuInfoUrl(
                    link.id?.toInt() ?: 0
                )
            }
            // Success needs code 0 and non-null data; null data shows the generic server-error
            // string, and any other code shows the server's msg.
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
