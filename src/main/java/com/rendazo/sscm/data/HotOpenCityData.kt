/*
 * Pairs two nullable lists, hostCities and openCityWordList, which callers must null-check before
 * use.
 */
package com.rendazo.sscm.data

data class HotOpenCityData(
    val hostCities: List<MultiLevelData>?,
    val openCityWordList: List<OpenCityWithWord>?
)
