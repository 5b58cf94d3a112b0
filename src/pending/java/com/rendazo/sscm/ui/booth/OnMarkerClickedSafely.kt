package com.rendazo.sscm.ui.booth

import com.amap.api.maps.model.Marker
import app.ext.ErrorReporter

private suspend fun StallActivity.onMarkerClickedSafely(marker: Marker) {
    // Any Throwable is reported wrapped and not rethrown, so the caller keeps running.
    try {
        onMarkerClicked(marker, true)
    } catch (e: Throwable) {
        ErrorReporter.report(Throwable("onMarkerClicked error", e))
    }
}
