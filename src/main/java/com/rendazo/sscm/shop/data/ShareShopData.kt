/*
 * Carries the strings for a shared shop card, and every field is nullable and defaults to null.
 */
package com.rendazo.sscm.shop.data

/**
 * Only shareContent is a var, so it alone can change after construction.
 */
data class ShareShopData(
    val bgImage: String? = null,
    val buildArea: String? = null,
    val businessStatus: String? = null,
    val image: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val address: String? = null,
    val rent: String? = null,
    val avatar: String? = null,
    val userName: String? = null,
    var shareContent: String? = null,
    val qrCode: String? = null,
) {

}
