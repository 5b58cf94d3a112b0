/*
 * Opens an IM chat from link.params, which is read as a JSON object holding chatId, chatName,
 * cardData and an optional int type that defaults to 0.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import com.blankj.utilcode.util.JsonUtils
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.im.ImChatNavigator
import org.json.JSONObject
import app.ext.ErrorReporter

class IMChatHandler : LinkHandler {
    override fun handle(activity: Activity, link: LinkData) {
        try {
            // Malformed params throw here and end in the catch below, so no chat is opened and the
            // error is only reported.
            val json = JSONObject(link.params)
            ImChatNavigator.openChatWithCardAndType(
                JsonUtils.getString(json, "chatId"),
                JsonUtils.getString(json, "chatName"),
                JsonUtils.getString(json, "cardData"),
                1,
                JsonUtils.getInt(json, "type", 0)
            )
        } catch (e: Throwable) {
            ErrorReporter.handleError(Throwable("AppRouterNativeIMChat handle error", e))
        }
    }
}
