/*
 * Pairs a nullable isSub flag with a nullable list of BrandVidData items.
 */
package com.rendazo.sscm.data

data class BrandVidFullData(
    val isSub: Boolean?,
    val list: List<BrandVidData>?
)
