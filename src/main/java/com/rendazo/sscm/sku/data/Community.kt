/*
 * Holds a tree node with optional name and code; children nests further nodes and may be null,
 * while seq defaults to 0.
 */
package com.rendazo.sscm.sku.data

data class Community(val name: String? = null,
                     val code: String? = null,
                     val seq: Long = 0,
                     val children: List<Community>? = null)
