/*
 * Holds a non-null title and a nullable pic, both defaulting to empty text when omitted.
 */
package com.rendazo.sscm.data

data class News(
    val title: String = "",
    val pic: String? = ""
)
