/*
 * Sends a free-report request, publishes the response, then polls the report's progress on the IO
 * dispatcher until the server answers with an error, reports completion, or a timeout flag stops
 * it. The callbacks are posted to the UI thread. A Ref.BooleanRef is shared between the poll loop
 * and ProgressTimeoutTask, which sets it from the timer's own thread. ReportErrorHandler catches
 * uncaught exceptions from the report coroutine. A separate request fetches a business-fence front
 * page into its own LiveData.
 */
package com.rendazo.sscm.ui.introduction.v4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ThreadUtils
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.data.AddQuestionData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.vm.LocateViewModel
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BrandIntroductionV4ViewModel : LocateViewModel() {

    // Polls the report progress every 500 ms until it reaches 100, fails, or the 30 s timeout fires
    private suspend fun checkReportGenProcess(
        addQuestionData: AddQuestionData,
        success: () -> Unit,
        failure: (Int, String?) -> Unit,
    ) {
        withContext(Dispatchers.IO) {
            // The flag and timer are local to each call, so parallel polls do not share them. The
            // loop reads the flag only before a request, so a request already in flight still
            // completes.
            val timeout = Ref.BooleanRef()
            val timer = Timer("report progress", false)
            // The first run happens after 30000 ms. The task cancels itself on that run, so it
            // fires once.
            timer.schedule(ProgressTimeoutTask(timeout, failure), 30 * 1000L, 30 * 1000L)
            // The handle belongs to this withContext block, so the timer is cancelled on every
            // exit, including exceptions and cancellation. That matters because the timer thread
            // is not a daemon.
            coroutineContext[Job]?.invokeOnCompletion { timer.cancel() }
            if (!isActive || timeout.element) return@withContext
            // A null reportInstanceId is sent as 0.
            var progressResult = RetrofitUtil.requestForBaseResponse {
                HttpUtils.getAppService()
                    .getReportGeneratingProgress(addQuestionData.reportInstanceId ?: 0)
            }

            while (true) {
                // The code is checked before progress, so an error response ends polling even if
                // it carries data.
                if (progressResult.code != 0) {
                    timer.cancel()
                    ThreadUtils.runOnUiThread {
                        runCatching {
                            failure.invoke(progressResult.code, progressResult.msg)
                        }
                    }
                    return@withContext
                } else if (progressResult.data?.progress == 100f) {
                    timer.cancel()
                    ThreadUtils.runOnUiThread {
                        runCatching {
                            success.invoke()
                        }
                    }
                    return@withContext
                }
                // delay is cancellable. Cancelling the scope here throws CancellationException and
                // ends the loop.
                delay(500)

                if (!isActive || timeout.element) return@withContext
                progressResult = RetrofitUtil.requestForBaseResponse {
                    HttpUtils.getAppService()
                        .getReportGeneratingProgress(addQuestionData.reportInstanceId ?: 0)
                }
            }
        }
    }

    private val reportStatus = MutableLiveData<Any?>()
    val reportProgress = MutableLiveData<Result2.Success<LinkData>>()
    val addQuestionLiveData = MutableLiveData<Result2.Success<AddQuestionData>>()

    /**
     * It returns the same object as addQuestionLiveData, so observers of either see the same
     * updates.
     */
    fun getReportResult(): MutableLiveData<Result2.Success<AddQuestionData>> = addQuestionLiveData

    fun generateFreeReport(
        params: String,
        success: () -> Unit,
        failure: (Int, String?) -> Unit
    ) {
        val errorHandler = ReportErrorHandler(failure)
        // The handler receives only uncaught exceptions from this coroutine, including those
        // thrown while polling. Cancellation is not passed to it.
        viewModelScope.launch(errorHandler) {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.getAppService().generateFreeReport(params)
            }
            // Setting value directly works because viewModelScope runs on the main dispatcher.
            addQuestionLiveData.value = result
            // A nonzero code calls failure; success with null data calls neither callback.
            if (result.code == 0) {
                result.data?.let {
                    // This suspends until polling ends, so the coroutine lives as long as the
                    // poll.
                    checkReportGenProcess(it, success, failure)
                }
            } else {
                failure(result.code, result.msg)
            }
        }
    }

    private val businessFenceResult = MutableLiveData<Result2.Success<LinkData>>()

    fun getBusinessFenceResult(): MutableLiveData<Result2.Success<LinkData>> = businessFenceResult

    fun getBusinessFenceRecommendFrontPage(params: String) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.getAppService().getBusinessFenceRecommendFrontPage(params)
            }
            // postValue delivers on the main thread. If several posts arrive before delivery, only
            // the last one reaches observers.
            businessFenceResult.postValue(result)
        }
    }
}
