/*
 * Pairs a nullable Boolean result with a params JSONObject, which is non-nullable.
 */
package com.rendazo.sscm.data

import org.json.JSONObject

data class PreCheckResult(
    val result: Boolean?,
    val params: JSONObject
)
