/*
 * Shows a report as a PDF inside the app. initData reads the ref id, registers two LiveData
 * observers and asks the view model for the report data. When that data arrives, the activity
 * downloads the PDF named by its URL. When the download finishes, it renders the file into
 * pdfView. A successful render then reports the read to the server. mReportUrl and mPDFFilePath
 * are set in downloadReport and read by the later download, render and share steps.
 */
package com.rendazo.sscm.ui.report

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.liulishuo.okdownload.core.cause.EndCause
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.MD5Tools
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.databinding.ActivityIndustryReportBinding
import com.rendazo.sscm.help.DialogHelper
import com.rendazo.sscm.help.DownloadHelper
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.observeSafely
import app.ext.ErrorReporter
import listeners.ViewClickListener
import kotlinx.coroutines.launch
import java.io.File

class IndustryReportActivity : BaseViewBindingActivity<ActivityIndustryReportBinding>() {
    private lateinit var mIndustryReportViewModel: IndustryReportViewModel
    private lateinit var mReportUrl: String
    private var mPDFFilePath: String? = null
    private var title: String? = null
    /**
     * Replaced in initData by the "key_ref_id" intent extra; readReport sends it as a Long.
     */
    var refId = "0"

    private val pdfSuffix = ".pdf"

    /**
     * A code of -9999 shows the no-network page and any other code shows load-failed, including
     * the -1 used for an empty payload. Passing false clears the overlay.
     */
    private fun updateErrorState(show: Boolean, errorCode: Int) {
        if (show) {
            when (errorCode) {
                -9999 ->
                    mBinding.pageState.setState(PageStateLayout.Companion.State.NO_NET)
                else -> mBinding.pageState.setState(PageStateLayout.Companion.State.LOAD_FAILED)
            }
        } else {
            mBinding.pageState.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    override fun getViewBinding(): (LayoutInflater) -> ActivityIndustryReportBinding = ActivityIndustryReportBinding::inflate

    override fun getLayoutId(): Int {
        return R.layout.pdf_page
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    /**
     * The title bar's right icon starts sharing, and the page-state reload button repeats the
     * whole request.
     */
    override fun init() {
        super.init()
        mBinding.titleView.setRightVisible(true)
        mBinding.titleView.setRightIcon(com.rendazo.sscm.R.drawable.ic_download_dark, object : ViewClickListener {
            override fun onViewClick(view: View) {
                shareReport()
            }
        })
        mBinding.titleView.setBackAction(this)

        mBinding.pageState.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                requestReport()
            }

        })
    }

    override fun initData() {
        super.initData()
        refId = intent.getStringExtra("key_ref_id") ?: ""
        mIndustryReportViewModel = ViewModelProviders.of(this).get(IndustryReportViewModel::class.java)
        // This observer first clears the loading overlay. Code 0 with data sets the title and
        // starts the download, and code 0 without data shows load-failed. Any other code picks the
        // error page from that code and toasts the server message.
        mIndustryReportViewModel.reportData.observeSafely(this) {
            showLoadingState(false)
            if (it.code == 0) {
                if (it.data != null) {
                    title = it.data?.title
                    mBinding.titleView.setTitle(title)
                    downloadReport(it.data?.reportUrl)
                } else {
                    updateErrorState(true, -1)
                }
            } else {
                updateErrorState(true, it.code)
                ToastUtils2.show(it.msg)
            }
        }


        // Only COMPLETED opens the file at mPDFFilePath, the path downloadReport stored before
        // starting the download. Every other end cause hides the progress bar and shows a failure
        // toast.
        mIndustryReportViewModel.downloadState.observe(this, Observer<EndCause> {
            if (it == EndCause.COMPLETED) {
                var pdfFile = FileUtils.getFileByPath(mPDFFilePath)
                loadPdfFile(pdfFile)
            } else {
                mBinding.includedTitle.progressBar.visibility = View.GONE
                ToastUtils2.show(getString(R.string.lib_common_load_failed))
            }
        })
        // Called only after both observers are registered, so the response and download results
        // reach them.
        requestReport()
    }

    private fun showLoadingState(show: Boolean) {
        if (show) {
            mBinding.pageState.setState(PageStateLayout.Companion.State.LOADING)
        } else {
            mBinding.pageState.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    // 加载PDF文件
    private fun loadPdfFile(pdfFile: File) {
        val that = this

        // Rendering is queued on the view's message queue. Exceptions thrown while setting up the
        // load are caught below with the same UI handling as the loader's own onError.
        mBinding.pdfView.post {
            try {
                // A document from an earlier load, for example after a reload, is recycled before
                // the new file is opened.
                if (!mBinding.pdfView.isRecycled()) {
                    mBinding.pdfView
                            .recycle()
                }
                // Both callbacks hide the progress bar. Only a successful load calls readReport,
                // so a failed render never marks the report as read.
                mBinding.pdfView.fromFile(pdfFile)
                        .onError { throwable ->
                            that.mBinding.includedTitle.progressBar.visibility = View.GONE
                            ToastUtils2.showError(that.getString(R.string.lib_common_load_failed))
                            ErrorReporter.report(Throwable("SDK loadPdfFile failed with pdfUrl=$mReportUrl, path=${pdfFile.absoluteFile}", throwable))
                        }
                        .onLoad { _ ->
                            that.mBinding.includedTitle.progressBar.visibility = View.GONE
                            that.readReport()
                        }
                        .load()
            } catch (throwable: Throwable) {
                that.mBinding.includedTitle.progressBar.visibility = View.GONE
                ToastUtils2.showError(that.getString(R.string.lib_common_load_failed))
                ErrorReporter.report(Throwable("loadPdfFile failed with pdfUrl=$mReportUrl, path=${pdfFile.absoluteFile}", throwable))
            }
        }
    }

    /**
     * The loading overlay stays up until the reportData observer receives a response.
     */
    private fun requestReport() {
        showLoadingState(true)
        mIndustryReportViewModel.getIndustryReportData(refId)
    }

    private fun downloadReport(url: String?) {
        // A missing or empty URL closes the activity instead of showing an error page.
        if (url.isNullOrEmpty()) {
            ToastUtils2.show(getString(R.string.lib_common_load_failed))
            finish()
        } else {
            mReportUrl = url
            // The name is the MD5 of the URL plus ".pdf", so the same URL always maps to the same
            // path.
            val fileName = "${MD5Tools.encode(mReportUrl)}$pdfSuffix"
            // PDF临时保存的路径
            mPDFFilePath = "${DownloadHelper.instance.getDownloadDir()}${File.separator}$fileName"
            val file = File(mPDFFilePath!!)
            // A file left from an earlier download at that path is deleted first, so the render
            // only ever sees the new download.
            if (file.exists()) {
                FileUtils.delete(file)
            }

            mBinding.includedTitle.progressBar.visibility = View.VISIBLE
            mIndustryReportViewModel.downloadFile(url, fileName)
        }
    }

    /**
     * mReportUrl is lateinit, so tapping share before a URL has arrived throws. The catch turns
     * that into a share-failed toast and an error report.
     */
    private fun shareReport() {
        try {
            val dialog = DialogHelper.showShareDialog(
                    this, "gh_placeholder",
                    mReportUrl,
                    title,
                    "/pages/reportPreview/index?type=INDUSTRY&url=${mReportUrl}&title=${title}",
                    "示例应用-生意人的数据军师",
                    BitmapFactory.decodeResource(resources, R.drawable.item_protocol), "REPORT", false
            )
            dialog?.show()
        } catch (e: Throwable) {
            ToastUtils2.showError(getString(R.string.lib_common_share_failed))
            ErrorReporter.report(Throwable("onShareReport failed", e))
        }
    }

    /**
     * The server's reply is ignored. The call runs in lifecycleScope, so it is cancelled if the
     * activity is destroyed first.
     */
    private fun readReport(){
        lifecycleScope.launch{
            RetrofitUtil.requestForBaseResponse {
                HttpUtils.instance.getAppService().readReport(refId.toLong())
            }
        }
    }
}
