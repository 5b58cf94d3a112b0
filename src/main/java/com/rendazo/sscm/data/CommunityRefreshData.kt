/*
 * Pairs a required isRefresh flag with a required integer type; neither field accepts null.
 */
package com.rendazo.sscm.data

data class CommunityRefreshData(
    val isRefresh: Boolean,
    val type: Int
)
