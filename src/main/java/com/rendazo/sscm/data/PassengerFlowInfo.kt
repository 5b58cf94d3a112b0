/*
 * Holds mutable traffic totals with their update time; counts default to 0, the time to null.
 */
package com.rendazo.sscm.data

data class PassengerFlowInfo(
    var totalBusiness: Long = 0L,
    var totalDevices: Long = 0L,
    var totalRequest: Long = 0L,
    var updateTime: String? = null,
)
