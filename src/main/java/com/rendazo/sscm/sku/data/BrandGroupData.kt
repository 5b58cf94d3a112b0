/*
 * Immutable holder pairing a nullable key with a nullable brand list.
 */
package com.rendazo.sscm.sku.data

data class BrandGroupData(val key: String?, val brandLists: List<BrandData>?)
