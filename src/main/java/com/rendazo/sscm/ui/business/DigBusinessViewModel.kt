package com.rendazo.sscm.ui.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.sscm.data.DigBusinessPageData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.ApiResult
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.vm.LocateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DigBusinessViewModel : LocateViewModel() {

    private var job: Job? = null

    private val pageDataLiveData = MutableLiveData<ApiResult.Result<DigBusinessPageData>>()

    private val progressLiveData = MutableLiveData<Int>()


    /**
     * Stops any earlier progress run, so only one simulation posts values at a time.
     */
    private fun cancelJob(){
        if(job!=null&&job?.isActive==true) {
            job?.cancel()
        }
    }

    fun getPageData(){
        // This job is not stored in job, so cancelJob never stops it.
        viewModelScope.launch {
            val result = RetrofitUtil.request{
                HttpUtils.getApiService().getDigBusinessPageData()
            }

            pageDataLiveData.postValue(result)
        }
    }

    fun getPageDataLiveData():MutableLiveData<ApiResult.Result<DigBusinessPageData>> {
        return pageDataLiveData
    }

    // Posts simulated report progress (0..100) every 50 ms over waitTime seconds, 5 seconds if not positive
    fun scheduleMockReportGeneratingProgress(waitTime:Int){
        cancelJob()
        job = viewModelScope.launch(Dispatchers.Default) {
            val total = if(waitTime <=0) {
                5 * 1000
            }else{
                waitTime * 1000
            }

            val delay = 50

            // For example, waitTime 3 gives 3000 / 50 = 60 steps, posting 0, 1, 3 … 98.
            val totalCount  = total / delay

            for(i in 0 until totalCount) {
                val current = i * 1.0f / totalCount * 100
               // Posted from Dispatchers.Default, so setValue can't be used. Observers may miss
               // some values when posts come faster than the main thread delivers them.
               progressLiveData.postValue(current.toInt())
                delay(delay.toLong())
            }

            // The loop never reaches 100. This final value is posted only if the job finishes
            // without being cancelled.
            progressLiveData.postValue(100)

        }
    }

    fun getProgressLiveData():MutableLiveData<Int> {
        return progressLiveData
    }
}
