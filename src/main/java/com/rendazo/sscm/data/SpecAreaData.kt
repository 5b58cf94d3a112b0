package com.rendazo.sscm.data

/**
 * Groups a spec's data, adapted industries and data source, each nullable.
 */
data class SpecAreaData(
    val specData:SpecData?,
    val adaptIndustry:SpecAdaptIndustryData?,
    val dataSource:SpecDSData?
)
