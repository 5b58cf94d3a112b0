/*
 * Pairs a picture with its description; both may be null but have no defaults, so both must be
 * passed.
 */
package com.rendazo.sscm.data

data class PictureTipsInfo(
    val picture: String?,   // 图示
    val description: String?,   // 描述
)
