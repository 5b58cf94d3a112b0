/*
 * Pairs a nullable play auth string with a nullable video id.
 */
package com.rendazo.sscm.data

data class VideoPlayAuthData(
    val playAuth: String?,
    val videoId: String?
)
