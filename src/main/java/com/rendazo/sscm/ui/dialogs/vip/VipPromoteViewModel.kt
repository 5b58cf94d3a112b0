/*
 * Drives a VIP promotion dialog's countdown. It decides whether to show the dialog and works out
 * the remaining time from a per-user start time and limit kept in DailyDataStore. It runs a
 * one-second CountDownTimer that publishes zero-padded minute and second strings and a finished
 * flag as LiveData. startCountDown reads the remaining time before it calls recordFirstShow, so
 * the first display counts the full countDown from promoteData. Keys are prefixed with the current
 * user id, so with no user the prefix is the text "null"; the timer is cancelled on restart and in
 * onCleared.
 */
package com.rendazo.sscm.ui.dialogs.vip

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.ui.DailyDataStore
import com.rendazo.android.common.data.ColumnData
import com.rendazo.sscm.data.PayWayData
import com.rendazo.sscm.data.VipPromoteData
import com.rendazo.sscm.manager.user.UserManager
import livedata.asLiveData

class VipPromoteViewModel : ViewModel() {

    private var countDownTimer: CountDownTimer? = null
    private val firstTimeKey = "key_dialog_first_time"
    private val limitTimeKey = "key_dialog_limit_time"

    private val mutableMinutes = MutableLiveData<String>()
    private val mutableSeconds = MutableLiveData<String>()
    private val mutableFinished = MutableLiveData<Boolean>()
    val minutes = mutableMinutes.asLiveData()
    val seconds = mutableSeconds.asLiveData()
    val finished = mutableFinished.asLiveData()

    private val mutablePayList = MutableLiveData<List<PayWayData>>()
    val payListLive = mutablePayList.asLiveData()

    var payItems: List<ColumnData?>? = null
    var promoteData: VipPromoteData? = null
    var shown: Boolean = false

    /**
     * Writes the start time and the limit only when no positive start time is stored, so repeated
     * calls keep the first values. The limit comes from promoteData.countDown, or 0 when that is
     * absent.
     */
    private fun recordFirstShow() {
        val firstTime =
            DailyDataStore.getLong("${UserManager.userLiveData.value?.id}_${firstTimeKey}") ?: 0L
        if (firstTime <= 0) {
            DailyDataStore.putLong(
                "${UserManager.userLiveData.value?.id}_${firstTimeKey}",
                System.currentTimeMillis()
            )
            DailyDataStore.putLong(
                "${UserManager.userLiveData.value?.id}_${limitTimeKey}",
                promoteData?.countDown?.toLong() ?: 0L
            )
        }
    }

    /**
     * Returns true when either stored value is 0, meaning nothing has been recorded yet; otherwise
     * it returns true only when the stored limit is negative.
     */
    fun shouldShowDialog(): Boolean {
        val firstTime =
            DailyDataStore.getLong("${UserManager.userLiveData.value?.id}_${firstTimeKey}") ?: 0L
        val limitTime =
            DailyDataStore.getLong("${UserManager.userLiveData.value?.id}_${limitTimeKey}") ?: 0L
        return if (limitTime == 0L || firstTime == 0L) {
            true
        } else {
            limitTime <= 0
        }
    }

    /**
     * Remaining time is start + limit − now: start 1,000,000, limit 600,000 and now 1,300,000 give
     * 300,000 ms. A non-positive stored limit falls back to promoteData.countDown, and with no
     * recorded start the whole limit is returned. The result goes negative once the limit has
     * passed.
     */
    fun getRemainingMillis(): Long {
        val firstTime =
            DailyDataStore.getLong("${UserManager.userLiveData.value?.id}_${firstTimeKey}") ?: 0L
        var limitTime =
            DailyDataStore.getLong("${UserManager.userLiveData.value?.id}_\$") ?: 0L
        if (limitTime <= 0) {
            limitTime = promoteData?.countDown?.toLong() ?: 0L
        }
        return if (firstTime <= 0) {
            limitTime
        } else {
            firstTime + limitTime - System.currentTimeMillis()
        }
    }

    fun postPayList(payList: List<PayWayData>) {
        mutablePayList.value = payList
    }

    override fun onCleared() {
        countDownTimer?.cancel()
        super.onCleared()
    }

    /**
     * Cancels any earlier timer before creating a new one, so only one timer posts values.
     */
    fun startCountDown() {
        countDownTimer?.cancel()
        val millis = getRemainingMillis()
        countDownTimer = object : CountDownTimer(millis, 1000) {
            override fun onTick(p0: Long) {
                if (p0 > 0) {
                    // 计算剩余的分钟和秒数
                    val minutes = (p0 / 1000 / 60).toInt()
                    val seconds = ((p0 / 1000) % 60).toInt()

                    // 更新UI
                    mutableMinutes.postValue(if (minutes < 10) "0$minutes" else "$minutes")
                    mutableSeconds.postValue(if (seconds < 10) "0$seconds" else "$seconds")
                }
            }

            override fun onFinish() {
                mutableFinished.postValue(true)
            }
        }
        countDownTimer?.start()

        // 记录开始时间
        recordFirstShow()
    }
}
