/*
 * Keeps the user's message state: it fetches message info from the server, caches the total unread
 * count and publishes results through live data. Each call launches on the default coroutine scope
 * and posts its result. Marking all or one message read triggers a fresh fetch on success, which
 * republishes the info.
 */
package com.rendazo.sscm.manager.umsg

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.rendazo.android.common.data.UserMsgInfoData
import com.rendazo.android.common.manager.message.CommonUserMsgManager
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

@Keep
object UserMsgManager {

    /**
     * Atomic because coroutines write it while any caller of getTotalUnreadCount may read it.
     */
    private val mTotalUnreadCount = AtomicInteger(0)
    /**
     * postValue in fetchUserMsg ends in setValue on the main thread, so this override copies every
     * fetched value into the common manager.
     */
    val userMsgInfoLiveData:MutableLiveData<UserMsgInfoData> = object : MutableLiveData<UserMsgInfoData>() {
        // Mirrors every value into the shared common message live data
        fun dispatchValue(data: UserMsgInfoData?) {
            CommonUserMsgManager.userMsgLiveData.value = data
            super.setValue(data)
        }

        override fun setValue(data: UserMsgInfoData?) {
            dispatchValue(data)
        }
    }
    val readAllMsgLiveData = MutableLiveData<Boolean>()

    fun getTotalUnreadCount(): Int {
        return mTotalUnreadCount.get()
    }

    fun fetchUserMsg() {
        CoroutineScopes.getDefaultScope().launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getUserMsgInfo()
            }
            result.data?.let {
                // A missing totalUnRead sets the count to 0.
                mTotalUnreadCount.set(it.totalUnRead ?: 0)
                userMsgInfoLiveData.postValue(it)
            }
        }
    }

    fun readAllMsg() {
        CoroutineScopes.getDefaultScope().launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.readAllMsg()
            }
            if (result.data == true) {
                // Zeroed before the refetch so readers see 0 without waiting for the server.
                mTotalUnreadCount.set(0)
                fetchUserMsg()
            }
            // Observers get false when the call failed or returned anything but true.
            readAllMsgLiveData.postValue(result.data == true)
        }
    }

    fun readUserMsg(id: Long) {
        CoroutineScopes.getDefaultScope().launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.readUserMsg(id)
            }
            if (result.data == true) {
                fetchUserMsg()
            }
        }
    }

}
