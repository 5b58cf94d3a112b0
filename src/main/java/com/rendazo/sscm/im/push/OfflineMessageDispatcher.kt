package com.rendazo.sscm.im.push

import android.content.Intent
import org.json.JSONObject

/**
 * Reads the IM offline push that opened the app: the push puts a JSON "ext" extra whose "entity"
 * names the sender and the chat type (1 one-to-one, 2 group). Anything else gives null.
 */
object OfflineMessageDispatcher {
    fun parseOfflineMessage(intent: Intent?): OfflineMessageBean? {
        val ext = intent?.extras?.getString("ext") ?: return null
        val entity = try {
            JSONObject(ext).optJSONObject("entity")
        } catch (e: Throwable) {
            null
        } ?: return null
        val sender = entity.optString("sender")
        if (sender.isEmpty()) return null
        return OfflineMessageBean(sender, entity.optString("nickname", sender), entity.optInt("chatType", 1))
    }
}

/**
 * The chat an offline push belongs to.
 */
data class OfflineMessageBean(val sender: String, val nickname: String?, val chatType: Int)
