/*
 * Reports a button click. upload reads the current user and builds one PageTrackPoint on the
 * calling thread, then, inside a coroutine on the default scope, wraps it in a JSON object and
 * posts that object as a string through HttpUtils.appService.
 */
package com.rendazo.sscm.manager.event

import androidx.annotation.Keep
import com.rendazo.android.common.data.LinkTrackData
import com.rendazo.android.common.data.PageTrackPoint
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.data.User
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.network.RetrofitUtil
import app.common.ui.JsonHelper
import kotlinx.coroutines.launch
import org.json.JSONObject

@Keep
object ClickEventManager {

    fun upload(pageId: String?, refId: String?, moduleId: String?, btnId: String?) {
        LogUtils.log("upload click event with pageId=$pageId, refId=$refId, moduleId=$moduleId, btnId=$btnId")
        val userData: User? = UserManager.userLiveData.value
        // With no logged-in user the id is sent as an empty string.
        val userId = userData?.id ?: ""
        // The timestamp is taken here, at call time, not when the coroutine later runs.
        val point = PageTrackPoint().apply {
            this.pageId = pageId
            this.refId = refId
            timestamp = System.currentTimeMillis()
            source = LinkTrackData(moduleId, btnId)
        }
        CoroutineScopes.getDefaultScope().launch {
            val jsonObject = JSONObject()
            jsonObject.put("deviceType", 1)
            jsonObject.put("platform", "sscm")
            jsonObject.put("version", "6.0.2")
            jsonObject.put("userId", userId)
            // track holds the one-element list serialized by JsonHelper, stored in the outer
            // object as a single value.
            jsonObject.put("track", JsonHelper.toJson(listOf(point)))
            // Fire-and-forget upload; the result is not inspected
            RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.uploadClickEvent(jsonObject.toString())
            }
        }
    }
}
