/*
 * Delegates to onMarkerClicked with a null marker and false as second argument.
 */
package com.rendazo.sscm.ui.booth

private suspend fun StallActivity.selectWebDialogMarker() {
    onMarkerClicked(null, false)
}
