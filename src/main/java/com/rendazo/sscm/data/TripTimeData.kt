/*
 * Pairs an optional name with an Int value; TripType gives its constants the ints 1, 2 and 3.
 */
package com.rendazo.sscm.data

data class TripTimeData(val name:String? = null, val value : Int? = null) {

    enum class TripType(val type: Int){
        FiveMinutes(1),
        TenMinutes(2),
        FifteenMinutes(3)
    }

}
