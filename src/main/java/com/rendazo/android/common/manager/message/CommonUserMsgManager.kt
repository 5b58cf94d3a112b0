/*
 * Holds process-wide LiveData for user messages, link entries and guide links, and forwards
 * message fetching to UserMsgManager by reflection. The class and its Kotlin singleton instance
 * are looked up lazily on the first fetch. The setters assign LiveData.value, so they must run on
 * the main thread.
 */
package com.rendazo.android.common.manager.message

import android.annotation.SuppressLint
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.rendazo.android.common.data.ImageLinkData
import com.rendazo.sscm.manager.umsg.UserMsgManager

@Keep
object CommonUserMsgManager {

    @SuppressLint("StaticFieldLeak")
    val userMsgLiveData = MutableLiveData<Any>()

    @SuppressLint("StaticFieldLeak")
    val countLiveData = MutableLiveData<Any>()

    /**
     * Observers receive the latest guide link that setGuideLink assigned.
     */
    val guideLiveData = MutableLiveData<ImageLinkData>()


    private val delegateClazz: Class<*> by lazy { UserMsgManager.javaClass }
    /**
     * INSTANCE is the static field that Kotlin generates for an object declaration. Reading it
     * with a null receiver works because the field is static.
     */
    private val delegate: Any? by lazy { delegateClazz.getDeclaredField("INSTANCE").get(null) }

    fun fetchUserMsg() {
        // Only a zero-argument fetchUserMsg is found; a missing method throws
        // NoSuchMethodException back to the caller.
        delegateClazz.getDeclaredMethod("fetchUserMsg").invoke(delegate)
    }

    fun setGuideLink(guideLink: ImageLinkData) {
        guideLiveData.value = guideLink
    }

    /** A home slide-menu entry; the screens that show the floating entry read its link from countLiveData. */
    fun registerLinkData(data: ImageLinkData) {
        // Setting value notifies active observers at once and replaces any earlier entry.
        countLiveData.value = data
    }


}
