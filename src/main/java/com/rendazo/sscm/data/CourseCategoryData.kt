package com.rendazo.sscm.data

/**
 * A course category: one tab of the course list, whose id filters the list request.
 */
data class CourseCategoryData(
    val id: Long? = null,
    val name: String? = null,
)
