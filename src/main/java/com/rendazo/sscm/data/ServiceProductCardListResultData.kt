/*
 * Holds one page of service product cards; the list is non-null, while current, size and total may
 * be null.
 */
package com.rendazo.sscm.data

data class ServiceProductCardListResultData(
    val current: Int?,
    val data: MutableList<ServiceProductCardData>,
    val size: Int?,
    val total: Int?
)
