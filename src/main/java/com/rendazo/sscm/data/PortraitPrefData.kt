/*
 * Holds page and button text, an id, a maxNumber limit with its description, and option groups,
 * all nullable.
 */
package com.rendazo.sscm.data

data class PortraitPrefData(
    val pageTitle: String?,
    val buttonText: String?,
    val desc: String?,
    val id: Long?,
    val maxNumber: Int?,
    val maxNumberDesc: String?,
    val selectOptionGroupList: List<PortraitPrefGroupData>?
)
