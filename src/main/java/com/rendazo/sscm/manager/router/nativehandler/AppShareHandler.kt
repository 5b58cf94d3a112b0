/*
 * Hands a link to the share helper, building the share request from the link's id and url, with
 * null as its third field.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import com.rendazo.android.common.data.AppShareReqData
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.util.AppShareHelper

class AppShareHandler : LinkHandler {
    override fun handle(activity: Activity, link: LinkData) {
        AppShareHelper.requestShareV2(
            activity,
            AppShareReqData(
                link.id,
                link.url,
                null
            )
        )
    }
}
