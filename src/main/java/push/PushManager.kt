package push

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.LogUtils

/**
 * Link carried by the intent that launched the app from a push notification (extra "link", the
 * LinkData as JSON, as in the notification's extra map). The splash hands its intent here; the main
 * screen observes [liveData] and opens the link once it is up.
 */
object PushManager {

    val liveData = MutableLiveData<LinkData?>()

    fun handleIntent(intent: Intent?) {
        try {
            val linkJson = intent?.getStringExtra("link")
            if (linkJson.isNullOrEmpty()) return
            val link = Gson().fromJson(linkJson, LinkData::class.java) ?: return
            liveData.postValue(link)
        } catch (e: Throwable) {
            LogUtils.log("PushManager handleIntent failed: $e")
        }
    }
}
