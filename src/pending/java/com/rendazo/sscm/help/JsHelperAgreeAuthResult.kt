/*
 * Posts the agreement JSON, as a string, to the authUserPhone endpoint and returns the typed
 * response.
 */
package com.rendazo.sscm.help

import com.rendazo.sscm.data.UserIsAuth
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.res.BaseResponse
import org.json.JSONObject

suspend fun agreeAuthResult(agreeJSON: JSONObject): BaseResponse<UserIsAuth> {
    return HttpUtils.appService.authUserPhone(agreeJSON.toString())
}
