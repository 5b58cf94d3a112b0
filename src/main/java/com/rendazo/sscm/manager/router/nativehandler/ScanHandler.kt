/*
 * Starts a scan through ScanHelper only when the link url is exactly "SCAN_KIT"; any other url is
 * ignored.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.help.ScanHelper

class ScanHandler : LinkHandler {
    override fun handle(activity: Activity, link: LinkData) {
        if (link.url == "SCAN_KIT") {
            ScanHelper.startScan()
        }
    }
}
