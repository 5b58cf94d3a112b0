package com.rendazo.sscm.ui.booth

import app.ext.ErrorReporter
import com.tencent.tencentmap.mapsdk.maps.model.Marker

internal suspend fun StallActivity.markerClickAction(marker: Marker) {
    try {
        onMarkerClicked(marker,true)
    } catch (e: Throwable) {
        ErrorReporter.report(Throwable("onMarkerClicked error", e))
    }
}
