/*
 * Sends the package order JSON, as a string, to the app service's order call.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.sscm.http.HttpUtils
import org.json.JSONObject

private suspend fun orderPackage(jsonObject: JSONObject) =
    HttpUtils.instance.getAppService().order(jsonObject.toString())
