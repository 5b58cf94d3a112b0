/*
 * Starts a lifecycle-scoped coroutine to emit a refresh event, so callers that cannot suspend can
 * trigger it.
 */
package com.rendazo.sscm.ui.home.v6

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RefreshLauncher(private val fragment: Home6Fragment) {
    fun invoke() {
        fragment.lifecycleScope.launch {
            RefreshEventEmitter(fragment).run()
        }
    }
}
