/*
 * Holds the result of saving a store: flag defaults to false, and the ids and link may be null.
 */
package com.rendazo.sscm.shop.data

import com.rendazo.android.common.data.LinkData

data class SaveStoreResultData(
    val flag: Boolean? = false,
    val platformShopId: Long? = null,
    val storeId: Long? = null,
    val shopId: Long? = null,
    val link: LinkData? = null,
)
