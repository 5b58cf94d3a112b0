package analytics

import com.rendazo.android.common.data.LinkTrackData
import com.rendazo.android.common.data.PageTrackPoint
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.util.PageTracker

/**
 * Click and page events of the screens: a click goes to ClickEventManager's upload (page id, ref
 * id, module id, element id; a missing one is sent as ""), a page view is queued on PageTracker.
 */
object EventTracker {

    /** Callers written against a singleton getter read the object through this. */
    val instance: EventTracker get() = this

    @JvmStatic
    fun trackClick(pageId: String?, refId: String?, moduleId: String?, elementId: String?) {
        ClickEventManager.upload(pageId ?: "", refId ?: "", moduleId ?: "", elementId ?: "")
    }

    @JvmStatic
    fun track(pageId: String?, refId: String?, moduleId: String?, elementId: String?) =
        trackClick(pageId, refId, moduleId, elementId)

    @JvmStatic
    fun trackEvent(pageId: String?, refId: String?, moduleId: String?, elementId: String?) =
        trackClick(pageId, refId, moduleId, elementId)

    /** A click whose module and element come from a link's track data; none is sent without it. */
    @JvmStatic
    fun trackEventWithData(pageId: String?, refId: String?, trackData: LinkTrackData?) {
        if (trackData == null) return
        trackClick(pageId, refId, trackData.moduleId, trackData.btnId)
    }

    /** A view of the page [pageId], stamped now; a null id is ignored. */
    @JvmStatic
    fun trackPage(pageId: String?) {
        if (pageId == null) return
        PageTracker.track(PageTrackPoint(pageId, null, null, System.currentTimeMillis()))
    }
}
