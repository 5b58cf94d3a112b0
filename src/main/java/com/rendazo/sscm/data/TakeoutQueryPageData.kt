/*
 * Bundles a menu list, one item and an optional default radius in kilometres.
 */
package com.rendazo.sscm.data

data class TakeoutQueryPageData(val menu : List<SearchSurroundingMenuData>?,
                                val item : TakeoutQueryPageItemData?,
                                val defaultRadiusInKm : Double?
)
