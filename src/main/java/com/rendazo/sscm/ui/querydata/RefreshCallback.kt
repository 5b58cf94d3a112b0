/*
 * Declares one no-argument hook that implementers run when a refresh is requested.
 */
package com.rendazo.sscm.ui.querydata

interface RefreshCallback {
    fun refresh()
}
