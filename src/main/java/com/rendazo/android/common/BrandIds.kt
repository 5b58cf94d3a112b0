/*
 * Pairs each named feature with a fixed string id; every id is distinct, so a lookup by id finds
 * at most one constant.
 */
package com.rendazo.android.common

enum class BrandIds(val id: String) {
    CitySearch("10031"),
    MallSearch("10030"),
    TakeoutSearch("10037"),
    LocationRecommendation("10026"),
    LocationAssessment("10001"),
    TakeawayLocationAssessment("10084"),
    CommunityLocationAssessment("10092"),
    ExportData("10104"),
    BrandShopSearch("10066"),
    PopulationHeat("10019"),
    IndustryHeat("10018"),
    CommunitySearch("10103"),
    /**
     * Only this id is empty.
     */
    ShopSearch(""),
    QDV4Search("10139"),
    VIP_DISCOUNT("14007"),
    CommercialAreasRecommendation("10142"),
    BUSINESS_CHANGE("10200")
}
