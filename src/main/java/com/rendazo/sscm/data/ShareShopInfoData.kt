/*
 * Wraps a single non-null String id, the only required value here.
 */
package com.rendazo.sscm.data

data class ShareShopInfoData (
    val id: String,
)
