/*
 * Asks the server for a routable link for an H5 page and passes it to the app's link event system.
 * handle launches a coroutine on Dispatchers.Default whose context carries an ExceptionHandler
 * bound to the incoming link, so an exception thrown during the request is reported together with
 * that link. A usable response is posted as a link event; otherwise a toast explains the failure.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import app.ext.postLinkEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class AppSaasH5UrlHandlerImpl : NativeHandler {

    /**
     * Coroutine context element that keeps the link so a failure report shows which route failed;
     * the link is serialized with JsonHelper only when an exception arrives.
     */
    class ExceptionHandler(private val link: LinkData?) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorReporter.report(
                Throwable(
                    "link data:${
                        JsonHelper.toJson(
                            link
                        )
                    } route fail", exception
                )
            )
        }
    }

    override fun handle(activity: Activity, link: LinkData) {
        // Callers must pass a FragmentActivity for the cast below. The handler is added to the
        // launch context next to a SupervisorJob.
        val exceptionHandler = ExceptionHandler(link)
        (activity as FragmentActivity).lifecycleScope.launch(Dispatchers.Default + exceptionHandler + SupervisorJob()) {
            // The request body wraps link.params under a single params key, e.g. params "x" gives
            // {"params":"x"}.
            val result = RetrofitUtil.requestForBaseResponse { HttpUtils.getAppService().getH5SassLink(JSONObject().apply { put("params", link.params) }.toString()) }
            // Success needs both code 0 and non-null data; only then is the returned data posted
            // as a link event.
            if (result.code == 0 && result.data != null) {
                postLinkEvent(result.data)
            } else {
                // Code 0 with null data shows the generic network error string, while any other
                // code shows the server's msg.
                if (result.code == 0) {
                    ToastUtils2.showToast(R.string.netError)
                } else {
                    ToastUtils2.showToast(result.msg)
                }
            }
        }
    }
}
