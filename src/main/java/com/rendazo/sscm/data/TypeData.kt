/*
 * One option with icon, name and type; checked is mutable and starts false.
 */
package com.rendazo.sscm.data

data class TypeData(val icon : String? = null, val name : String? = null, val type : String? = null, var checked : Boolean? = false)
