/*
 * Opens the online service's product-card popup for the link's id, passing an empty string when
 * the id is null.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.manager.service.OnlineServiceManager

class CustomerServiceHandler : NativeHandler {
    override fun handle(activity: Activity, link: LinkData) {
        OnlineServiceManager.requestToShowProductCardPopup(activity, link.id ?: "")
    }
}
