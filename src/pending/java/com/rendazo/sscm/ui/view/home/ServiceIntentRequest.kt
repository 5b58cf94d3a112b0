/*
 * Serializes the JSON params to a string and sends them as the service intent request.
 */
package com.rendazo.sscm.ui.view.home

import com.rendazo.sscm.http.HttpUtils
import org.json.JSONObject

internal suspend fun requestServiceIntent(params: JSONObject) =
    HttpUtils.getApi().serviceIntent(params.toString())
