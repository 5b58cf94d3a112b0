/*
 * Names a city by a mutable code and name, both defaulting null.
 */
package com.rendazo.sscm.shop.data

data class CityData(var code: String? = null, var name: String? = null)
