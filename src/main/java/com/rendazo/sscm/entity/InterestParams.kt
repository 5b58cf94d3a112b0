/*
 * Holds an optional id list, type and user id, and the companion constants name the known type
 * values.
 */
package com.rendazo.sscm.entity

data class InterestParams(
    var list: List<Int>? = null,
    var type: Int? = null,
    var userId: Int? = null
){
    companion object{
        const val TYPE_INTEREST = 1
        const val TYPE_USER_SURVEY = 2
        const val TYPE_ADDRESS_PICK = 3
    }
}
