/*
 * Sends a user action to the server. Only type is set, and the params are serialized to JSON for
 * postUserAction.
 */
package com.rendazo.sscm.ui.home.repository

import com.rendazo.sscm.entity.InterestParams
import com.rendazo.sscm.http.HttpUtils
import json.JsonUtils

object UserActionRepository {

    suspend fun saveUserAction(actionType:Int?){
        val params = InterestParams(null, actionType,null)
        HttpUtils.service().postUserAction(JsonUtils.toJson(params))
    }

}
