package com.rendazo.sscm.ui.booth

import com.amap.api.maps.model.Marker
import app.ext.ErrorReporter
import kotlin.coroutines.cancellation.CancellationException

private suspend fun StallActivity.onMarkerClickedSafely(marker: Marker) {
    // Cancellation is rethrown; any other Throwable is reported wrapped and not rethrown, so the
    // caller keeps running.
    try {
        onMarkerClicked(marker, true)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ErrorReporter.report(Throwable("onMarkerClicked error", e))
    }
}
