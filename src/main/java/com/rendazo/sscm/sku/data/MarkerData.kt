/*
 * Groups region, area and poi marker lists, each nullable and empty by default.
 */
package com.rendazo.sscm.sku.data

data class MarkerData(
    val region: MutableList<Region>? = mutableListOf(),
    val area: MutableList<Area>? = mutableListOf(),
    val poi: MutableList<Poi>? = mutableListOf(),
)
