/*
 * Runs onMarkerClicked for a tapped marker and sends any failure to ErrorReporter instead of
 * letting it escape.
 */
package com.rendazo.sscm.ui.booth

import app.ext.ErrorReporter
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun StallActivity.markerClickAction(marker: Marker) {
    try {
        onMarkerClicked(marker,true)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ErrorReporter.report(Throwable("onMarkerClicked error", e))
    }
}
