/*
 * Holds an industry choice across three levels, each optional and null by default.
 */
package com.rendazo.sscm.sku.data

data class PickIndustryEntity(
    val level1: MultiLevelData? = null,
    val level2: MultiLevelData? = null,
    val level3: MultiLevelData? = null,
)
