/*
 * Holds a single nullable open flag for location data.
 */
package com.rendazo.sscm.data

data class LocationData(
    val open: Boolean?
)
