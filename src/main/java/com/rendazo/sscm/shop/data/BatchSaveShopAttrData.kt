/*
 * Pairs a shop id with the attribute list that is saved together.
 */
package com.rendazo.sscm.shop.data

data class BatchSaveShopAttrData(val shopId: Long, val list: List<AttrData>)
