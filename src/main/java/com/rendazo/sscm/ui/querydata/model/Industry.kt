/*
 * Pairs an optional format category code with its category name.
 */
package com.rendazo.sscm.ui.querydata.model

data class Industry(
    var formatCategoryCode: String? = null,
    var formatCategoryName: String? = null
)
