/*
 * Plain holder for an order result, with every field nullable and defaulted.
 */
package com.rendazo.sscm.data

data class Order(
    var id: String? = "",
    var state: Int? = 0,
    var data: String? = "",
    var message: String? = "",
    var status: Int? = -1
)
