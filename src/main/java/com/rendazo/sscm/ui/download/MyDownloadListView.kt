/*
 * Shows one download category as a pull-to-refresh, paged list and lets the user open or download
 * each item. Refresh and load-more both change the shared page counter and then call
 * fetchDownloadList, which asks for that page on the hosting activity's lifecycle scope. The
 * result either replaces the list or is added to its end, and a failure resets or rolls back the
 * counter. Tapping an item opens its local file when DownloadItemHelper reports it verified, and
 * otherwise starts a download unless DownloadHelper already has a task for its URL. The first
 * fetch happens when the view is selected while its list is empty.
 */
package com.rendazo.sscm.ui.download

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.RefreshListBinding
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.mobile.auth.R
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.data.MyDownloadData
import com.rendazo.sscm.data.MyDownloadTypeData
import com.rendazo.sscm.help.DownloadHelper
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.adapter.MyDownloadAdapter
import com.rendazo.sscm.ui.view.CustomLoadMoreView
import com.rendazo.sscm.util.FileOpener
import app.common.ui.DrawableHelper
import app.common.ui.JsonHelper
import kotlinx.coroutines.launch
import listeners.ClickFilter
import app.ext.ErrorReporter

class MyDownloadListView(context: Context, myDownloadTypeData: MyDownloadTypeData) : FrameLayout(context), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener,
    OnItemClickListener{

    /**
     * Page size sent with each request; a response with fewer items than this is treated as the
     * last page.
     */
    private val pageSize = 20
    /**
     * 1-based page number read by the next request: loadNextPage raises it, a failed load-more
     * lowers it again, and every refresh sets it back to 1.
     */
    private var page = 1
    private var downloadList = ArrayList<MyDownloadData>()
    private var adapter: MyDownloadAdapter
    /**
     * Inflated without a parent; init adds it as a full-size child of this FrameLayout.
     */
    private val binding = RefreshListBinding.inflate(LayoutInflater.from(context))
    private val typeData:MyDownloadTypeData
    init {
        this.typeData = myDownloadTypeData
        addView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        binding.refreshLayout.setColorSchemeColors(DrawableHelper.resolveColor(
            context,
            R.color.colorPrimary
        ))
        binding.refreshLayout.setOnRefreshListener(this)
        // The adapter is built over downloadList, so refreshDownloads can clear and refill that
        // list and then call notifyDataSetChanged.
        adapter = MyDownloadAdapter(R.layout.item_my_download, downloadList)
        adapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.setOnItemClickListener(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.setEmptyView(R.layout.item_my_download_empty)

    }

    // gestureActionType: 0 = refresh the first page, otherwise append the next page
    private fun fetchDownloadList(gestureActionType: Int) {
        // A fetch only runs when the context is an AppCompatActivity; otherwise the call does
        // nothing.
        if (this.context is AppCompatActivity) {
            (this.context as AppCompatActivity).lifecycleScope.launch {
                val requestResult = RetrofitUtil.requestForBaseResponse {
                    // A null typeId is sent as 0. The page is read when the request runs, so it
                    // already holds the caller's change.
                    HttpUtils.instance.appService.getMyDownloadList(typeData.typeId ?: 0,page,pageSize)
                }
                // When checkLoginExpired returns false, handling stops here: the list and the
                // load-more state are not updated, and page keeps its changed value.
                if (!AppHelper.checkLoginExpired(requestResult,context)) return@launch
                val pageData = requestResult.data
                LogUtils.log("MyDownload getMyDownloadList typeId=${typeData.typeId}, typeName=${typeData.typeName}, page=$page, " +
                        "code=${requestResult.code}, msg=${requestResult.msg}, " +
                        "totalPage=${pageData?.size}, total=${pageData?.total}, " +
                        "raw=${JsonHelper.instance.toJsonSafely(requestResult.data)}")
                pageData?.data?.forEachIndexed { index, item ->
                    LogUtils.log("MyDownload item[$index] id=${item.id}, fileName=${item.fileName}, " +
                            "fileExtension=${item.fileExtension}, downloadUrl=${item.downloadUrl}, " +
                            "sha1=${item.sha1}, fileSize=${item.fileSize}, status=${item.status}, " +
                            "type=${item.type}, reportInstanceId=${item.reportInstanceId}")
                }
                // A code of 0 counts as success; gestureActionType then picks replace or append.
                // For example, a failed load-more of page 3 goes to onLoadMoreFailed, which sets
                // page back to 2 so that a retry asks for page 3 again.
                if (requestResult.code == 0) {
                    if (gestureActionType ==0)
                        refreshDownloads(pageData?.data)
                    else
                        appendLoadMoreData(pageData?.data)
                } else {
                    ToastUtils2.showErrorToast(requestResult.msg)
                    if (gestureActionType ==0)
                        onRefreshFailed(requestResult.msg)
                    else
                        onLoadMoreFailed(requestResult.msg)
                }
            }
        }
    }

    private fun onLoadMoreFailed(msg: String?) {
        // Undoes the increment from loadNextPage so that a retry asks for the same page.
        page--
        adapter.loadMoreModule.loadMoreFail()
    }
    private fun appendLoadMoreData(data: List<MyDownloadData>?) {
        if (data != null && data.isNotEmpty()) {
            adapter.loadMoreModule.loadMoreComplete()
            // A short page marks the end. For example, 13 items are still added, and the end
            // marker keeps further load-more calls from firing.
            if (data.size < pageSize)
                adapter.loadMoreModule.loadMoreEnd()
            adapter.addData(data)
        }else{
            // A null or empty page also ends load-more.
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun onRefreshFailed(msg: String?) {
        // Resets the counter so the next refresh starts from page 1.
        page = 1
        binding.refreshLayout.isRefreshing = false
    }


    private fun refreshDownloads(data: List<MyDownloadData>?) {
        binding.refreshLayout.isRefreshing = false
        // The list is cleared before the data is checked, so a successful empty response leaves
        // the list empty and shows the empty view.
        downloadList.clear()
        if (data != null && data.isNotEmpty()) {
            downloadList.addAll(data)
            if (data.size < pageSize)
                adapter.loadMoreModule.loadMoreEnd()
            else{
                // Load-more is switched back on because an earlier short page may have ended it.
                adapter.loadMoreModule.isEnableLoadMore = true
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun loadNextPage() {
        page++
        fetchDownloadList(1)
    }

    private fun reloadFirstPage() {
        page = 1
        fetchDownloadList(0)
    }

    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = true
        reloadFirstPage()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Taps are filtered per category name plus position, so repeated taps on the same row can
        // be dropped.
        if (ClickFilter.instance.isFiltered(typeData.typeName +position.toString())) return
        val data = downloadList[position]
        if (DownloadItemHelper.instance.isFileVerified(data)) {
            try {
                // The file path comes from DownloadItemHelper and is opened with a wildcard MIME
                // type.
                FileOpener.openFile(context, data.fileName, "*/*", UriUtils.file2Uri(FileUtils.getFileByPath(DownloadItemHelper.instance.buildFilePath(data))))
            } catch (e: Throwable) {
                ToastUtils2.showToast(R.string.error_open_file_failed)
                // The report keeps the item's data together with the original exception.
                ErrorReporter.report(Throwable("open file failed with data=$data",e))
            }
        } else {
            // A null downloadUrl is looked up as an empty string.
            if (DownloadHelper.instance.hasTask(data.downloadUrl ?: ""))
                ToastUtils2.showToast(R.string.download_toast_file_is_downloading)
            else{
                DownloadItemHelper.instance.startDownload(data)
                // Redraws the row so it shows the download that was just started.
                adapter.notifyItemChanged(position)
            }
        }
    }

    override fun onLoadMore() {
        loadNextPage()
    }

    /**
     * The list is loaded only the first time the view is selected; later selections keep the
     * current list.
     */
    override fun setSelected(selected: Boolean) {
        if (selected){
            if (downloadList.isEmpty()){
                onRefresh()
            }
        }
    }
}
