/*
 * Holds a code, name and count, all nullable, with count kept as text.
 */
package com.rendazo.sscm.data

data class HomeSurroundingData(val code: String?, val name: String?, val count: String?)
