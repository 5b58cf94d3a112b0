/*
 * Four nullable image strings for a guide, each defaulting to null.
 */
package com.rendazo.sscm.data

data class GuideData(
    val topImage: String? = null,
    val bgImage: String? = null,
    val centerImage: String? = null,
    val bottomImage: String? = null,
)
