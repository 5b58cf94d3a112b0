/*
 * Holds an optional media list, which is null when none is given.
 */
package com.rendazo.sscm.dorlerio.data

data class AoiMediaData(
    val mediaList: List<MediaData>? = null
)
