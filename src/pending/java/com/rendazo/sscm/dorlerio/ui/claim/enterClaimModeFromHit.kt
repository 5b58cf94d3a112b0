/*
 * An extension that passes the given area data unchanged to the activity's enterClaimMode.
 */
package com.rendazo.sscm.dorlerio.ui.claim

import com.rendazo.sscm.dorlerio.data.DorleRioClaimAreaData

fun DorleRioClaimActivity.enterClaimModeFromHit(areaData: DorleRioClaimAreaData) {
    enterClaimMode(areaData)
}
