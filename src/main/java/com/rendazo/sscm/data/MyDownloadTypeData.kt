/*
 * Holds a download type as a nullable numeric id and nullable name.
 */
package com.rendazo.sscm.data

data class MyDownloadTypeData(
    val typeId: Int?,
    val typeName: String?
)
