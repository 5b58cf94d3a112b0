/*
 * Immutable history record whose fields may all be null, including id.
 */
package com.rendazo.sscm.data

data class SearchHistoryData(
    val content: String?,
    val deletedFlag: Int?,
    val gmtCreate: String?,
    val gmtModified: String?,
    val id: Long?,
    val userId: Long?,
)
