/*
 * Emits a single Unit into the view model's refreshEvents.
 */
package com.rendazo.sscm.ui.home.v6

class RefreshEventEmitter(private val fragment: Home6Fragment) {
    suspend fun run() {
        fragment.mHomeViewModel.refreshEvents.emit(Unit)
    }
}
