/*
 * Sends the package order request as a JSON string through the shared API.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import com.rendazo.sscm.http.HttpUtils
import org.json.JSONObject

suspend fun requestPackageOrder(jsonObject: JSONObject) =
    HttpUtils.Companion.api.order(jsonObject.toString())
