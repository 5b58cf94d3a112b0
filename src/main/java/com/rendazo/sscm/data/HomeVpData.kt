/*
 * Holds one integer itemType, which is zero when the object is built without arguments.
 */
package com.rendazo.sscm.data

data class HomeVpData(
    val itemType: Int = 0
)
