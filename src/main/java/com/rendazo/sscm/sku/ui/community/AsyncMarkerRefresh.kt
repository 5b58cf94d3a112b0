/*
 * Wraps one MarkerData as a suspend function that hands it to activity.loadMarkers when invoked.
 */
package com.rendazo.sscm.sku.ui.community

import com.rendazo.sscm.sku.data.MarkerData

internal class AsyncMarkerRefresh(
    private val activity: CommunitySearchActivity,
    private val data: MarkerData,
) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.loadMarkers(data)
    }
}
