/*
 * Serializes the JSON params to a string and sends them as the brand intent request.
 */
package com.rendazo.sscm.ui.view.home

import com.rendazo.sscm.http.HttpUtils
import org.json.JSONObject

internal suspend fun requestBrandIntent(params: JSONObject) = HttpUtils.getApi().brandIntent(params.toString())
