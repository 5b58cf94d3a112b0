/*
 * Holds a non-null list of app messages plus three nullable integers: current, size and total.
 */
package com.rendazo.sscm.data

data class AppMessageListResultData(
    val current: Int?,
    val data: List<AppMessageData>,
    val size: Int?,
    val total: Int?
)
