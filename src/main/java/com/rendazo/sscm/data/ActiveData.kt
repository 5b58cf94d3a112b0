/*
 * Mutable record linking an active id and name to a user id, all nullable.
 */
package com.rendazo.sscm.data

data class ActiveData(
    var activeId: Int? = null,
    var name: String? = null,
    var userId: Int? = null
)
