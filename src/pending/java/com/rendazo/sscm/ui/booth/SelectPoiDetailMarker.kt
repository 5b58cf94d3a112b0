/*
 * Calls onMarkerClicked with no marker and false, from a suspending context.
 */
package com.rendazo.sscm.ui.booth

private suspend fun StallActivity.selectPoiDetailMarker() {
    onMarkerClicked(null, false)
}
