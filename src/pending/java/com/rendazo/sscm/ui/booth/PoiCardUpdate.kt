/*
 * Passes a point to onPointClicked; any Throwable is wrapped with a message and reported, not
 * thrown.
 */
package com.rendazo.sscm.ui.booth

import app.ext.ErrorReporter
import com.rendazo.sscm.data.StallPointData

internal fun StallActivity.updatePoiCard(point: StallPointData) {
    try {
        onPointClicked(point)
    } catch (e: Throwable) {
        ErrorReporter.report(Throwable("updatePoiCard error", e))
    }
}
