/*
 * Pairs a nullable integer status with a nullable payload of any type T.
 */
package com.rendazo.sscm.component.data

data class StatusWrapperData<T>(
    var status: Int? = null,
    var data: T? = null
)
