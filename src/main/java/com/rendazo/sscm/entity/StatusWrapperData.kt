/*
 * Wraps a value of any type with an integer status, and both default to null.
 */
package com.rendazo.sscm.entity

data class StatusWrapperData<T>(
    var status: Int? = null,
    var data: T? = null
)
