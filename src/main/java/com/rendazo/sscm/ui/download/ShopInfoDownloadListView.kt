/*
 * Shows a paged, pull-to-refresh list of downloadable items for one download type, hosted as a
 * FrameLayout. A refresh sets currentPage to 1 and replaces dataList. A load-more raises
 * currentPage before the request, appends the page on success and lowers it again on failure. Both
 * paths go through getMyDownloadList, which runs in the hosting activity's lifecycleScope, so
 * nothing loads unless the context is an AppCompatActivity. Tapping an item either opens a
 * verified file or starts its download, and the first load happens when setSelected(true) finds
 * the list empty.
 */
package com.rendazo.sscm.ui.download

import android.app.Activity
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
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.data.MyDownloadData
import com.rendazo.sscm.data.MyDownloadTypeData
import com.rendazo.sscm.help.DownloadHelper
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.adapter.MyDownloadAdapter
import com.rendazo.sscm.ui.view.CustomLoadMoreView
import com.rendazo.sscm.util.FileOpener
import app.common.ui.DrawableHelper
import app.ext.ErrorReporter
import kotlinx.coroutines.launch
import listeners.ClickFilter
import org.json.JSONObject

class ShopInfoDownloadListView(context: Context, private val downloadType: MyDownloadTypeData) :
    FrameLayout(context), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    private val binding: RefreshListBinding =
        RefreshListBinding.inflate(LayoutInflater.from(context))
    /**
     * A page shorter than this means there is no more data, e.g. 7 items against 20 ends
     * load-more.
     */
    private val pageSize = 20
    private var currentPage = 1
    /**
     * Handed to the adapter as its data; onItemClick reads items from it by the clicked position.
     */
    private val dataList = mutableListOf<MyDownloadData>()
    private lateinit var adapter: MyDownloadAdapter

    init {
        addView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        //初始化下拉刷新
        binding.refreshLayout.setColorSchemeColors(
            DrawableHelper.resolveColor(context, R.color.colorPrimary)
        )
        binding.refreshLayout.setOnRefreshListener(this)
        //初始化列表
        adapter = MyDownloadAdapter(R.layout.item_my_download_list, dataList)
        adapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.setOnItemClickListener(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.setEmptyView(R.layout.view_list_empty)
    }

    /**
     * A gestureActionType of 0 replaces the list as a refresh, and any other value appends a page;
     * the request is skipped entirely when the context is not an AppCompatActivity.
     */
    private fun getMyDownloadList(gestureActionType: Int) {
        val activity = context as? AppCompatActivity ?: return
        activity.lifecycleScope.launch {
            val requestBodyJson = JSONObject()
            requestBodyJson.put("current", currentPage)
            requestBodyJson.put("size", pageSize)
            // A null typeId is sent as type 0.
            requestBodyJson.put("type", downloadType.typeId ?: 0)
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.instance.appService.getShopInfoDownloadList(requestBodyJson.toString())
            }
            // When checkLoginExpired returns false, none of the success or error handling below
            // runs.
            if (!AppHelper.checkLoginExpired(result, context)) {
                return@launch
            }
            // Code 0 counts as success; a null payload reaches the list methods as a null list.
            if (result.code == 0) {
                val resultData = result.data
                if (gestureActionType == 0) {
                    replaceDownloadList(resultData?.data)
                } else {
                    appendDownloadList(resultData?.data)
                }
            } else {
                ToastUtils2.showToast(result.msg)
                if (gestureActionType == 0) {
                    handleRefreshError(result.msg)
                } else {
                    handleLoadMoreError(result.msg)
                }
            }
        }
    }

    private fun appendDownloadList(list: List<MyDownloadData>?) {
        if (!list.isNullOrEmpty()) {
            adapter.loadMoreModule.loadMoreComplete()
            // With 20 items the module stays ready for the next page; with 13 it is ended so
            // onLoadMore is not called again.
            if (list.size < pageSize) {
                adapter.loadMoreModule.loadMoreEnd(false)
            }
            adapter.addData(list)
        } else {
            // An empty or null page ends load-more without adding rows.
            adapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    private fun handleLoadMoreError(msg: String?) {
        // Undoes the increment from onLoadMore so the next attempt asks for the same page again.
        currentPage--
        adapter.loadMoreModule.loadMoreFail()
    }

    private fun replaceDownloadList(list: List<MyDownloadData>?) {
        //重置刷新状态
        binding.refreshLayout.isRefreshing = false
        //重置数据
        dataList.clear()
        // An empty or null first page leaves dataList empty, so the adapter's empty view is what
        // shows.
        if (!list.isNullOrEmpty()) {
            dataList.addAll(list)
            if (list.size < pageSize) {
                //没有更多数据了
                adapter.loadMoreModule.loadMoreEnd(false)
            } else {
                //还有数据的
                adapter.loadMoreModule.isEnableLoadMore = true
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun handleRefreshError(msg: String?) {
        // Existing rows are kept on a failed refresh; only the page counter and spinner are reset.
        currentPage = 1
        binding.refreshLayout.isRefreshing = false
    }

    override fun onLoadMore() {
        // Incremented before the request so it carries the next page number; handleLoadMoreError
        // rolls it back.
        currentPage++
        getMyDownloadList(1)
    }

    override fun onRefresh() {
        //1、发起刷新
        binding.refreshLayout.isRefreshing = true
        //2、刷新第一页
        currentPage = 1
        getMyDownloadList(0)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Repeated taps are filtered per type and row, keyed by typeName plus position.
        if (ClickFilter.get().isDuplicate(downloadType.typeName + position)) {
            return
        }
        val data = dataList[position]
        val downloadItemHelper = DownloadItemHelper.instance
        // A verified local file is opened with a wildcard MIME type instead of being downloaded
        // again; if opening throws, the user sees a not-found toast, the error is reported, and no
        // download starts.
        if (downloadItemHelper.isFileVerified(data)) {
            //文件校验成功，打开文件
            runCatching {
                FileOpener.openFile(
                    context,
                    data.fileName,
                    "*/*",
                    UriUtils.file2Uri(FileUtils.getFileByPath(downloadItemHelper.buildFilePath(data)))
                )
            }.onFailure {
                ToastUtils2.showToast(R.string.file_download_not_found)
                val imageFailedException = Throwable("open file failed with data=$data", it)
                ErrorReporter.report(imageFailedException)
            }
            return
        }
        val downloadHelper = DownloadHelper.instance
        // A null URL is looked up as an empty string, and an item already being downloaded is not
        // queued twice.
        if (downloadHelper.hasTask(data.downloadUrl ?: "")) {
            ToastUtils2.showToast(R.string.download_toast_file_is_downloading)
            return
        }
        val activity = context as? AppCompatActivity
        if (activity != null) {
            // The click record is sent in the background and its response is ignored; the download
            // below starts without waiting for it.
            activity.lifecycleScope.launch {
                //上报点击记录
                RetrofitUtil.requestForBaseResponse {
                    HttpUtils.instance.appService.uploadShopInfoDownloadListClickRecord(data.id ?: 0L)
                }
            }
        }
        downloadItemHelper.startDownload(data)
        // Redraws the row so it reflects the download that was just started.
        adapter.notifyItemChanged(position)
    }

    /**
     * On every selection a click event is uploaded with page_id and key_ref_id from the activity
     * intent plus the typeId. The first refresh happens only while the list is still empty. Any
     * exception from the upload is reported rather than thrown.
     */
    override fun setSelected(selected: Boolean) {
        if (selected) {
            if (dataList.isEmpty()) {
                onRefresh()
            }
            runCatching {
                val activity = context as? Activity ?: return@runCatching
                ClickEventManager.upload(
                    activity.intent?.getStringExtra("page_id"),
                    activity.intent?.getStringExtra("key_ref_id"),
                    "60004",
                    downloadType.typeId?.toString()
                )
            }.onFailure {
                ErrorReporter.report(Throwable("ShopInfoDownloadListView error", it))
            }
        }
    }
}
