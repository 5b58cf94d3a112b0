/*
 * Pairs ranked surrounding entries with their category list; both default to null.
 */
package com.rendazo.sscm.data

data class MapSurroundingData(val mapData: List<SurroundingRankData>? = null, val categories: List<SurroundingCategoryData>? = null)
