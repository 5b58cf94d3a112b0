/*
 * Pairs a nullable word with a nullable mutable list of MultiLevelData.
 */
package com.rendazo.sscm.data

data class OpenCityWithWord(
    val word: String?,
    val list: MutableList<MultiLevelData>?
)
