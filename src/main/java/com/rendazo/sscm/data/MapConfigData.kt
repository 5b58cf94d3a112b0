/*
 * Plain holder of one nullable flag, with no Parcelable support.
 */
package com.rendazo.sscm.data

data class MapConfigData(
    val goToAroundQuery: Boolean?
)
