/*
 * Mutable filter-list row state: selection, expansion, name, trace id and type.
 */
package com.rendazo.sscm.component.data

data class RvFilterItemData(
    var selected: Boolean = false,
    var name: String? = null,
    var traceId: String? = null,
    val type: Int? = null,
    var expanded: Boolean = false
)
