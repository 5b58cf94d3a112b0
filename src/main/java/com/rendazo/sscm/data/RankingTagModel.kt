/*
 * Holds a nullable tag together with a nullable highLight string.
 */
package com.rendazo.sscm.data

data class RankingTagModel(
    val highLight: String?, val tag: String?
)
