package com.rendazo.sscm.ui.surroundings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.rendazo.security.manager.ApiSecurityManager
import com.rendazo.sscm.data.ProgressData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.ui.vm.LocateViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class SearchSurroundingViewModel: LocateViewModel() {

    private var reportJob: Job? = null

    val submitResult = MutableLiveData<Result2.Success<Any>>()
    val progressResult = MutableLiveData<Result2.Success<Any>>()
    val mockProgress = MutableLiveData<Float>()

    private fun cancelReportJob() {
        reportJob?.let {
            if (it.isActive) {
                try {
                    it.cancel()
                } catch (_: Throwable) {
                }
            }
        }
    }

    /**
     * Fakes progress until the real one arrives: one step every 50 ms over waitTime seconds, or 5
     * seconds when waitTime is zero or negative.
     */
    private fun scheduleMockReportGeneratingProgress(waitTime: Int) {
        // Only one mock runs at a time; a new schedule restarts it from 0.
        cancelReportJob()
        reportJob = viewModelScope.launch(Dispatchers.Default) {
            val second = if (waitTime <= 0) {
                5
            } else {
                waitTime
            }
            val delay = 50
            // For example, waitTime 3 gives 60 steps, posting 0, 1.67, ... 98.33; 100 is never
            // posted here.
            val totalTimes = (second * 1000) / delay//总共的次数
            for (progress in 0 until totalTimes) {
                val current = (progress * 1.0f / totalTimes) * 100
                mockProgress.postValue(current)
                delay(delay.toLong())
            }
        }
    }

    fun addSurroundingQuestion(params: String) {
        viewModelScope.launch {
            ApiSecurityManager.reInvokeHandle(
                api = "app/v6/report/submit",
                params = params,
                block = {
                    RetrofitUtil.requestForBaseResponse {
                        HttpUtils.appService.generateReport(params)
                    }
                },
                onComplete = { result ->
                    submitResult.postValue(result)
                },
            )
        }
    }

    fun scheduleGetReportGeneratingProgress(
        reportInstanceId: Long,
        waitTime: Int,
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            // Launches its own job and returns at once, so the mock and the polling run side by
            // side.
            scheduleMockReportGeneratingProgress(waitTime)
            if (!isActive) {
                return@launch
            }
            // 遍历获取结果
            var result: Result2.Success<Any> = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getReportGeneratingProgress(reportInstanceId)
            }
            // Posts every response, then polls again after 500 ms until progress is 100.
            while (true) {
                progressResult.postValue(result)
                if (result.code == 0 && result.data != null) {
                    val progressData = result.data as ProgressData?
                    if (progressData?.progress != 100F) {
                        delay(500)
                        if (!isActive) {
                            return@launch
                        }
                        result = RetrofitUtil.requestForBaseResponse {
                            HttpUtils.appService.getReportGeneratingProgress(reportInstanceId)
                        }
                        continue
                    }
                }
                // A non-zero code, null data or progress 100 ends polling and stops the mock.
                cancelReportJob()
                return@launch
            }
        }
    }

}
