/*
 * Sends an ad visit record to the server without waiting for the result or reading it. The current
 * user id is captured before the coroutine starts, and the request runs on the shared default
 * scope.
 */
package com.rendazo.sscm.manager.event

import com.rendazo.android.common.data.PageTrackPoint
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.launch
import org.json.JSONObject

object VisitEventManager {

    fun upload(adId: String?, action: Int?, refId: String?) {
        LogUtils.log("upload visit event with adId=${adId}, refId=${refId}, action=${action}")
        // Read on the caller's thread at call time; it falls back to an empty string when no user
        // or id is set.
        val userId = UserManager.userLiveData.value?.id ?: ""
        PageTrackPoint().apply {
            this.refId = refId
            this.timestamp = System.currentTimeMillis()
        }
        CoroutineScopes.getDefaultScope().launch {
            val params = JSONObject()
            // org.json drops a key whose value is null, so a null action, adId or refId is left
            // out of the body.
            params.put("action", action)
            params.put("adId", adId)
            params.put("refId", refId)
            params.put("userId", userId)
            RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.adVisitRecord(params.toString())
            }
        }
    }
}
