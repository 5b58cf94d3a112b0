/*
 * Holds a code and a name for each of three brand levels, all nullable, mutable and null by
 * default.
 */
package com.rendazo.sscm.component.data

data class SelectBrandFilterData(
    var brandLevel1Code: String? = null,
    var brandLevel1Name: String? = null,
    var brandLevel2Code: String? = null,
    var brandLevel2Name: String? = null,
    var brandLevel3Code: String? = null,
    var brandLevel3Name: String? = null
)
