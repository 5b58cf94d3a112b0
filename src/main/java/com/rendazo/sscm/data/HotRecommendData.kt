/*
 * Holds a nullable text and a nullable integer value; only value can be reassigned after
 * construction.
 */
package com.rendazo.sscm.data

data class HotRecommendData(val text: String?, var value: Int?)
