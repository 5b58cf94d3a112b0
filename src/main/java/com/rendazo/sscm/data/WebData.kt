/*
 * Wraps a single optional title string.
 */
package com.rendazo.sscm.data

data class WebData(
    val title: String?
)
