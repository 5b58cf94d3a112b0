/*
 * Reapplies mapDetail only when areaShapeChanged is set, and always renders the POIs after that.
 */
package com.rendazo.sscm.ui.querydata

import kotlin.jvm.internal.Ref

suspend fun QueryDataV2Fragment.checkChangedPois(areaShapeChanged: Ref.BooleanRef) {
    if (areaShapeChanged.element) {
        updateMapDetail(mapDetail)
    }
    renderPois(mapDetail?.pointList)
}
