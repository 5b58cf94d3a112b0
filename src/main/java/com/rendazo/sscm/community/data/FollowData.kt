/*
 * Holds a single nullable follow type code.
 */
package com.rendazo.sscm.community.data

data class FollowData(
    val followType: Int?,
)
