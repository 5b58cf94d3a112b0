/*
 * Wraps a keyword search response: its item list and a status.
 */
package com.rendazo.sscm.data

data class KeywordSearchResult(
    val jsonArray: MutableList<KeywordSearchItem>?,
    val status: Int?
)
