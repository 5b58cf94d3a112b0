/*
 * Holds the pick at each of three levels, and any level may be null.
 */
package com.rendazo.sscm.entity

import com.rendazo.sscm.data.MultiLevelData

data class PickIndustryEntity(
    val level1: MultiLevelData?,
    val level2: MultiLevelData?,
    val level3: MultiLevelData?
)
