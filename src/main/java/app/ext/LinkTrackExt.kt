package app.ext

import com.rendazo.android.common.data.LinkTrackData
import com.rendazo.sscm.manager.event.ClickEventManager

/** Uploads a click of this module/button on the page [pageId] (the click events the links carry). */
fun LinkTrackData.trackLinkPage(pageId: String?) {
    ClickEventManager.upload(pageId ?: "", "", moduleId ?: "", btnId ?: "")
}
