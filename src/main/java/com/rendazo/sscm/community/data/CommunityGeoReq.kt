package com.rendazo.sscm.community.data

/**
 * The place attached to a post: its address and coordinates.
 */
data class CommunityGeoReq(
    val address: String?,
    val latitude: Double?,
    val longitude: Double?,
)
