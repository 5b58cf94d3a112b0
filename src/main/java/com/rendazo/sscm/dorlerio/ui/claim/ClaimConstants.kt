/*
 * Groups three response key strings and two LinkData values with relative hash-route paths as
 * shared object properties.
 */
package com.rendazo.sscm.dorlerio.ui.claim

import com.rendazo.android.common.data.LinkData

object ClaimConstants {
    val customerRespKey =
        "customerResp"

    val industryRespKey =
        "industryResp"

    val crowdRespKey = "crowdResp"

    /**
     * Differs from the next link only in its path.
     */
    val claimIntroLink = LinkData(6, null, "h5/#/open-map/claim-intro", null, null)

    val creatorCenterLink = LinkData(6, null, "h5/#/open-map/creator/center", null, null)
}
