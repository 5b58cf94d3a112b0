/*
 * Holds one named place result with its id, distance, tag and location text.
 */
package com.rendazo.sscm.shop.data

data class StructInfo(
    val id: String? = null,
    val name: String? = null,
    val distance: String? = null,
    val tag: String? = null,
    val location: String? = null,
) {
    /**
     * tag if present, otherwise the distance in meters
     */
    fun getValue(): String? {
        if (!tag.isNullOrEmpty()) {
            return tag
        }
        // A null or empty distance is returned unchanged, so no bare "m" is produced.
        return if (distance.isNullOrEmpty()) {
            distance
        } else {
            "${distance}m"
        }
    }
}
