/*
 * Holds nullable counts, shop lists, a consumer-ability map and price text for a card, plus a
 * mutable upLink.
 */
package com.rendazo.sscm.shop.data

data class SquareAroundCardData(
    val cateringCount: String? = null,
    val czShopCount: String? = null,
    val czShopInfo: List<SquareShopData>? = null,
    val retailCount: String? = null,
    val zyShopCount: String? = null,
    val zyShopInfo: List<InOperationShop>? = null,
    val communityCount: String? = null,
    val consumerAbility: HashMap<String,String>? = null,
    val homePrice: String? = null,
    val peopleCount: String? = null,

    var upLink: UpLink? = null,

    ) {

    /**
     * The three Text getters return their backing strings unchanged, null included; as body
     * properties they are left out of equals, hashCode and copy.
     */
    val communityCountText: String?
        get() = communityCount

    val homePriceText: String?
        get() = homePrice

    val peopleCountText: String?
        get() = peopleCount
}
