/*
 * Nullable type, id and name accompany a url that cannot be null.
 */
package com.rendazo.sscm.entity

data class PdfParams(
    val type: String?,
    val id: Long?,
    val name: String?,
    val url: String
)
