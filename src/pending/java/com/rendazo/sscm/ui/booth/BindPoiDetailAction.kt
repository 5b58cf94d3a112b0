/*
 * Suspending StallActivity extension calling onMarkerClicked with no marker and false.
 */
package com.rendazo.sscm.ui.booth

internal suspend fun StallActivity.bindPoiDetailAction() {
    onMarkerClicked(null, false)
}
