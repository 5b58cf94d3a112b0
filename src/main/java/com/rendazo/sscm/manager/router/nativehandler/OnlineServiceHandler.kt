/*
 * Starts the customer-service flow with fields read from the link's params JSON, plus the link's
 * track data.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import app.ext.ErrorReporter
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.entity.OnlineServiceRequestParams
import com.rendazo.sscm.manager.service.OnlineServiceManager
import app.common.ui.JsonHelper

class OnlineServiceHandler : NativeHandler {
    override fun handle(activity: Activity, link: LinkData) {
        // Null params or a failed parse both leave requestParams null. Every field below is then
        // passed as null, while trackData is still passed.
        val requestParams = try {
            link.params?.let {
                JsonHelper.fromJson(
                    it,
                    OnlineServiceRequestParams::class.java
                )
            }
        } catch (e: Throwable) {
            null
        }
        // Errors from starting the service are only reported; this handler shows the user nothing.
        try {
            OnlineServiceManager.requestToStartCustomerService(
                activity,
                requestParams?.type,
                requestParams?.title,
                requestParams?.cardId,
                requestParams?.cardCode,
                requestParams?.serviceId,
                requestParams?.sendText,
                link.trackData
            )
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("AppRouterNativeHandlerOnlineService requestToStartCustomerService error", t))
        }
    }
}
