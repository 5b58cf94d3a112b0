/*
 * Renders a successful map-detail result while holding the fragment's mutex, so it cannot overlap
 * other code that holds that lock.
 */
package com.rendazo.sscm.ui.querydata

import com.rendazo.sscm.data.QDMapDetailData
import com.rendazo.sscm.network.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

suspend fun QueryDataV2Fragment.renderResultLocked(scope: CoroutineScope, result: Result2.Success<QDMapDetailData>) {
    mutex.withLock {
        renderMapDetail(scope, result.data)
    }
}
