package com.rendazo.sscm.ui.querydata

import com.tencent.tencentmap.mapsdk.maps.model.Marker
import app.ext.ErrorReporter
import kotlin.coroutines.cancellation.CancellationException

/**
 * Cancellation is rethrown; every other failure is reported, never rethrown.
 */
suspend fun QueryDataV2Fragment.reportMarkerClick(marker: Marker) = try {
    relayMarkerClicked(marker, true)
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    ErrorReporter.report(Throwable("onMarkerClicked error", e))
}
