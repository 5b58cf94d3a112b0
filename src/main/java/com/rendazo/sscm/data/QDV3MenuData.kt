/*
 * Immutable menu entry, all nullable: a type name, an Int type, a menu image and two icon strings.
 */
package com.rendazo.sscm.data

data class QDV3MenuData(val typeName: String?,
                        val type: Int?,
                        val menuImage: String?,
                        val iconL1: String?,
                        val iconL2: String?
)
