/*
 * Opens a link's url outside the app through an implicit, browsable view intent in a new task; a
 * failed start is not caught here.
 */
package com.rendazo.sscm.manager.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.rendazo.android.common.data.LinkData

object BrowserRouter {
    fun openBrowser(activity: Activity, link: LinkData) {
        val intent = Intent(Intent.ACTION_VIEW)
        val content_url = Uri.parse(link.url)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = content_url
        activity.startActivity(intent)
    }
}
