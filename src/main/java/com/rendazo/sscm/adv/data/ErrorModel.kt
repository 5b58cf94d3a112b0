/*
 * Pairs a changeable, nullable error code with its message text.
 */
package com.rendazo.sscm.adv.data

data class ErrorModel(
    var code: Int? = null,
    var msg: String? = null,
)
