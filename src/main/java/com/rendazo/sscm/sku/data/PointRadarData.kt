/*
 * Groups nullable text, icon and nested fields; none has a default, so every constructor call must
 * pass all eleven.
 */
package com.rendazo.sscm.sku.data

data class PointRadarData(
    val banner: String?,
    val button: ButtonData?,
    val desc: String?,
    val example: Example?,
    val firstIcon: String?,
    val locationDesc: String?,
    val radarIcon: String?,
    val regionInput: List<RegionInput>?,
    val slide: Slide?,
    val title: String?,
    val top: String?
)
