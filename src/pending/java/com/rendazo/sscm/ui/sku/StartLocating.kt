/*
 * Begins locating by calling the activity's showLocating and nothing else.
 */
package com.rendazo.sscm.ui.sku

internal fun SKUFillInfoActivity.startLocating() {
    showLocating()
}
