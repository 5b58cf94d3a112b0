/*
 * Bundles per-activity claim state: the lifecycle scope, the map view and a callback that receives
 * a claim view. The renderer is built once from the same scope and map. controllerViews lets
 * readers iterate over a snapshot while views are added or removed.
 */
package com.rendazo.sscm.dorlerio.data

import androidx.lifecycle.LifecycleCoroutineScope
import com.rendazo.library.map.views.SscmMapView
import com.rendazo.sscm.dorlerio.ui.claim.DorleRioClaimedRenderer
import com.rendazo.sscm.dorlerio.ui.claim.view.DorleRioClaimBaseView
import java.util.concurrent.CopyOnWriteArrayList

/**
 * ClaimActivity内的临时数据类。
 */
class ClaimActivityInstanceData(
    val scope: LifecycleCoroutineScope,
    val mapView: SscmMapView,
    val claimViewResumeListener: (DorleRioClaimBaseView) -> Unit
) {
    var updated = false
    val controllerViews = CopyOnWriteArrayList<DorleRioClaimBaseView>()

    internal val renderer = DorleRioClaimedRenderer(scope, mapView)

}
