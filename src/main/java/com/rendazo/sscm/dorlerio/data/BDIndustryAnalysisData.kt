/*
 * Industry analysis result: model type, input fields, own and recommended industry radar entries,
 * and trade-area shops.
 */
package com.rendazo.sscm.dorlerio.data

/**
 * mapId and menu are transient mutable vars, so serializers honouring transient skip them and they
 * are set afterwards.
 */
data class BDIndustryAnalysisData(
    val modelType: Int?,
    val fields: List<ModuleInputItemData>?,
    /**
     * 所属行业
     */
    val indusList: List<BDIndustryAnalysisRadarData>?,
    /**
     * 推荐行业
     */
    val recommendList: List<BDIndustryAnalysisRadarData>?,
    /**
     * 商圈店铺
     */
    val shopList: List<BDIndustryAnalysisShopData>?,
    //region *************不用解析的字段*************
    @Transient var mapId: Long?,
    @Transient var menu: ClaimedMapMenuData? = null,
    //endregion
)
