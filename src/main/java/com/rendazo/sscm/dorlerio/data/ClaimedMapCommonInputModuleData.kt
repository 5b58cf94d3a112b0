/*
 * Bundles map and model ids with optional inputs, menu, field map and key-value pairs; mapId,
 * modelId, opItems, menu, transparent and canDelete are var and can be changed after construction,
 * and canDelete defaults to true.
 */
package com.rendazo.sscm.dorlerio.data

data class ClaimedMapCommonInputModuleData(
    var mapId: Long?,
    val modelType: Int?,
    var modelId: Long?,
    var opItems: List<ModuleInputItemData>? = null,
    var menu: ClaimedMapMenuData? = null,
    val fieldMap: List<ClaimedMapGatheringPointAoiData>? = null,
    var transparent: List<CMKeyValueData>? = null,
    var canDelete: Boolean = true,
)
