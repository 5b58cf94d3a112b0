/*
 * Describes one shop attribute by key, title and value, each defaulting null.
 */
package com.rendazo.sscm.shop.data

data class AttrData(val attrKey: String? = null, val attrTitle: String? = null, val attrValue: String? = null)
