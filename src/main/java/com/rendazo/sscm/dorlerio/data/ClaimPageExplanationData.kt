/*
 * Pairs an image resource id with a nullable name; neither can change after construction.
 */
package com.rendazo.sscm.dorlerio.data

data class ClaimPageExplanationData(
    val imageRes: Int,
    val name: String?
)
