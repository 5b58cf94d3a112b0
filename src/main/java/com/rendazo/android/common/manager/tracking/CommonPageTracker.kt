/*
 * Forwards page-id lookups and track points to the PageTracker singleton through reflection. The
 * class and its static INSTANCE field are resolved once, lazily, while each call looks up its
 * method again by name and parameter type.
 */
package com.rendazo.android.common.manager.tracking

import com.rendazo.android.common.data.PageTrackPoint
import com.rendazo.sscm.util.PageTracker

object CommonPageTracker {

    private val delegateClazz: Class<*> by lazy {
        PageTracker::class.java
    }

    private val delegate by lazy {
        // get(null) reads a static field, so the first use of delegate throws if PageTracker has
        // no INSTANCE field.
        delegateClazz.getDeclaredField("INSTANCE").get(null)
    }

    fun getPageId(pageName: String?): String? {
        return delegateClazz.getDeclaredMethod(
            "getPageIdByPageName",
            String::class.java
        ).invoke(delegate, pageName) as String?
    }

    fun trackPoint(point: PageTrackPoint?) {
        delegateClazz.getDeclaredMethod(
            "track",
            PageTrackPoint::class.java
        ).invoke(delegate, point)
    }

}
