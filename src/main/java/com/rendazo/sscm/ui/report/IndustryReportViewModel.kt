/*
 * Loads one industry report over the network and downloads files for it, handing both results to
 * observers through LiveData. getIndustryReportData posts the fetched result from a coroutine.
 * downloadFile registers a listener with DownloadHelper before it starts the transfer, and it
 * remembers the URL so that onCleared can remove that listener.
 */
package com.rendazo.sscm.ui.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.rendazo.sscm.data.IndustryReportData
import com.rendazo.sscm.help.DownloadHelper
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import app.ext.ErrorReporter
import kotlinx.coroutines.launch

class IndustryReportViewModel: AppCommonViewModel() {
    /**
     * Filled with postValue from a viewModelScope coroutine, so observers get the result on the
     * main thread.
     */
    val reportData: MutableLiveData<Result2.Success<IndustryReportData>> = MutableLiveData()

    val downloadState: MutableLiveData<EndCause> = MutableLiveData()

    /**
     * The listener is added before download so that the task's end event can reach it.
     */
    fun downloadFile(url: String, fileName: String) {
        DownloadHelper.apply {
            addListener(DownloadListener(url, fileName, this@IndustryReportViewModel))
            download(url, fileName)
        }
        downloadUrl = url
    }

    fun getIndustryReportData(id: String) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getIndustryReportData(id)
            }
            reportData.postValue(result)
        }
    }

    /**
     * Holds the URL from the most recent downloadFile call; while it is null, onCleared removes no
     * listener.
     */
    private var downloadUrl: String? = null

    override fun onCleared() {
        downloadUrl?.let {
            DownloadHelper.removeListener(it)
        }
        super.onCleared()
    }

    private class DownloadListener(
        private val fileUrl: String,
        private val fileName: String,
        private val model: IndustryReportViewModel
    ): DownloadHelper.TaskDownloadListener(fileUrl) {
        override fun onTaskStart(task: DownloadTask) {

        }

        override fun onProgress(task: DownloadTask, currentOffset: Long, totalLength: Long) {

        }

        /**
         * Every end cause, COMPLETED included, is posted to downloadState; every other cause is
         * also reported with realCause attached.
         */
        override fun onTaskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
            if (cause != EndCause.COMPLETED) {
                ErrorReporter.report(Throwable("downloadFile failed with url=$fileUrl, fileName=$fileName", realCause))
            }
            model.downloadState.postValue(cause)
        }
    }
}
