/*
 * District list data; fieldMap alone is non-null, and the transient menu field defaults to null.
 */
package com.rendazo.sscm.dorlerio.data

data class ClaimedMapGatheringPointListData(

    // 商圈签标旗、动态标签
    val modelType: Int?,

    // 商圈列表
    val aoiList: List<ClaimedMapGatheringPointAoiData>?,

    val fieldMap: List<ClaimedMapGatheringPointAoiData>,

    @Transient
    var menu: ClaimedMapMenuData? = null,
)
