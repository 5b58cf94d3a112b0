/*
 * Shows a paged list of discount packages with pull-to-refresh and load-more. A refresh resets
 * page to 1 and a load-more increments it. Both go through fetchDiscountPackages, which records
 * requestMode so that the single observer of the view model result can send the response to the
 * refresh or load-more handlers. A failed load-more moves page back, and a refresh is refused
 * while a load-more is running. Tapping an item opens that package's link, with rapid taps
 * filtered per position.
 */
package com.rendazo.sscm.ui.discount

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import click.ClickGuard
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.sscm.R
import com.rendazo.sscm.data.DiscountPackageData
import com.rendazo.sscm.databinding.ActivityDiscountPackageBinding
import com.rendazo.sscm.dp2px
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.ui.adapter.DiscountPackageAdapter
import com.rendazo.sscm.ui.view.LoadMoreView
import androidx.core.content.ContextCompat

class DiscountPackageActivity : BaseViewBindingActivity<ActivityDiscountPackageBinding>(),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    companion object

    private lateinit var viewModel: DiscountPackageViewModel
    private lateinit var adapter: DiscountPackageAdapter

    /**
     * A response shorter than this is treated as the last page.
     */
    private val pageSize = 20
    private var page = 1
    private var requestMode: Int = 0 //0 refresh 1 load more

    /**
     * requestMode must be set before the request, because the observer reads it when the result
     * arrives.
     */
    private fun fetchDiscountPackages(mode: Int) {
        requestMode = mode
        viewModel.getDiscountPackageList(page, pageSize)
    }

    private fun onRefreshSuccess(list: List<DiscountPackageData>?) {

        LogUtils.log("onRefreshSuccess with size=${list?.size}")
        mBinding.refreshLayout.isRefreshing = false
        // The list is cleared even when the response is null or empty, so the empty view appears.
        adapter.data.clear()
        if (!list.isNullOrEmpty()) {
            adapter.data.addAll(list)
            // For example, 12 items end load-more at once, while exactly 20 items keep it enabled
            // for the next page.
            if (list.size < pageSize) {
                adapter.loadMoreModule.loadMoreEnd(false)
            } else {
                adapter.loadMoreModule.isEnableLoadMore = true
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun onRefreshFailed(message: String?) {
        // Keeps page at 1 so the next refresh or load-more starts from the first page.
        page = 1
        mBinding.refreshLayout.isRefreshing = false
    }

    private fun onLoadMoreSuccess(list: List<DiscountPackageData>?) {
        if (list != null && list.isNotEmpty()) {
            // Completion is signalled before a possible end, so a short last page leaves load-more
            // in the ended state.
            adapter.loadMoreModule.loadMoreComplete()
            if (list.size < pageSize) {
                adapter.loadMoreModule.loadMoreEnd(false)
            }
            adapter.addData(list)
        } else {
            adapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    private fun onLoadMoreFailed(message: String?) {
        // Undoes the increment from loadNextPage, so a page 3 failure returns page to 2 and the
        // retry asks for page 3 again.
        page--
        adapter.loadMoreModule.loadMoreFail()
    }

    private fun loadNextPage() {
        page++
        fetchDiscountPackages(1)
    }

    private fun refreshData() {
        // Shows the spinner for refreshes that start in code, as in the first load from initData.
        mBinding.refreshLayout.isRefreshing = true
        this.page = 1
        fetchDiscountPackages(0)
    }

    override fun getViewBinding(): (LayoutInflater) -> ActivityDiscountPackageBinding =
        ActivityDiscountPackageBinding::inflate

    override fun fitsSystemWindows(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_discount_package

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        mBinding.titleBar.bindActivity(this).setTitle(getString(R.string.title_discount_pkg))
        mBinding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, com.mobile.auth.R.color.colorPrimary))
        mBinding.refreshLayout.setOnRefreshListener(this)
        adapter = DiscountPackageAdapter(R.layout.item_discount_package)
        adapter.loadMoreModule.loadMoreView = LoadMoreView()
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.setOnItemClickListener(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty_view)
        mBinding.recyclerView.addItemDecoration(SpacingItemDecoration())
    }

    class SpacingItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The first row gets 15dp above it and every other row gets 10dp.
            if (parent.getChildAdapterPosition(view) == 0)
                outRect.set(0, 15.dp2px(), 0, 0)
            else
                outRect.set(0, 10.dp2px(), 0, 0)
        }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(DiscountPackageViewModel::class.java)
        // One observer handles both modes and decides which handler to call from requestMode, not
        // from the result.
        viewModel.discountPackageResult.observeSafely(this) { result ->
            if (result.code == 0) {
                val data = result.data
                if (requestMode == 0) {
                    onRefreshSuccess(data?.data)
                } else {
                    onLoadMoreSuccess(data?.data)
                }
            } else {
                // Any non-zero code shows the server message, whichever mode failed.
                ToastUtils.show(result.msg)
                if (requestMode == 0) {
                    onRefreshFailed(result.msg)
                } else {
                    onLoadMoreFailed(result.msg)
                }
            }
        }
        // The first request is sent only after the observer is registered.
        refreshData()
    }

    override fun onRefresh() {
        // A pull during load-more is cancelled, so requestMode and page are not overwritten while
        // that request is in flight.
        if (adapter.loadMoreModule.isLoading) {
            mBinding.refreshLayout.isRefreshing = false
            return
        }
        refreshData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The key includes the position, so taps on different rows are filtered separately.
        if (ClickGuard.isFastClick("DiscountPackagePage$position")) return
        // Reads the activity's adapter field, not the listener parameter of the same name.
        AppRouter.openLink(this, this.adapter.data[position].link)
    }

    override fun onLoadMore() {
        loadNextPage()
    }
}
