/*
 * One page of results: the current counter, a nullable item list, and nullable size and total
 * counts.
 */
package com.rendazo.sscm.network.res

data class PageResponse<T>(
    val current: Long,
    val data: List<T>?,
    val size: Long?,
    val total: Long?,
)
