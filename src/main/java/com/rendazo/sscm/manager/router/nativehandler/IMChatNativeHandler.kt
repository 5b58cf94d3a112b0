/*
 * Handles a router link by parsing its params as a JSON object and opening an IM chat with the
 * chatId, chatName, cardData and type fields it carries; any failure is reported instead of
 * thrown.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import app.ext.ErrorReporter
import com.blankj.utilcode.util.JsonUtils
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.im.ImChatNavigator
import org.json.JSONObject

class IMChatNativeHandler : NativeHandler {
    override fun handle(activity: Activity, link: LinkData) {
        try {
            // Malformed params make this throw, which lands in the catch below.
            val data = JSONObject(link.params)
            // type falls back to 0 when the key cannot be read.
            ImChatNavigator.openChatWithCardAndType(
                JsonUtils.getString(data, "chatId"),
                JsonUtils.getString(data, "chatName"),
                JsonUtils.getString(data, "cardData"),
                1,
                JsonUtils.getInt(data, "type", 0)
            )
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("AppRouterNativeIMChat handle error", e))
        }
    }
}
