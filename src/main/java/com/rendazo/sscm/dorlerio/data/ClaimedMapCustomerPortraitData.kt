/*
 * Ties a map id and model type to one feature, which is the only property that cannot be null.
 */
package com.rendazo.sscm.dorlerio.data

data class ClaimedMapCustomerPortraitData(
    var mapId: Long?,
    val modelType: Int?,
    val feature: ClaimedMapGatheringPointAoiData,
    @Transient var menu: ClaimedMapMenuData? = null,
)
