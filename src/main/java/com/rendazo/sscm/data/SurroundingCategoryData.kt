/*
 * Immutable category with name, icon and code, each possibly null.
 */
package com.rendazo.sscm.data

data class SurroundingCategoryData(val name: String?, val icon: String?, val code: String?)
