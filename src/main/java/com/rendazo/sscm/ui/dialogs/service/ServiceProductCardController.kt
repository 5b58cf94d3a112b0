/*
 * Shows one product card category as a pull-to-refresh, paged list inside a FrameLayout, loading
 * each page from the app service. A swipe, or the first selection of an empty page through
 * setSelected, resets to page 1 and replaces the list, while reaching the end of the list advances
 * the page and appends to it. Both paths go through fetchProductCards, which captures
 * requestGeneration at launch so that a later refresh can discard older replies. Tapping a card
 * opens its link, and tapping its send button hands the card to the listener supplied by the
 * dialog.
 */
package com.rendazo.sscm.ui.dialogs.service

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.RefreshListBinding4
import app.common.ui.DrawableHelper as ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.mobile.auth.R
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.data.ServiceProductCardCategoryData
import com.rendazo.sscm.data.ServiceProductCardData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.adapter.ServiceProductCardAdapter
import com.rendazo.sscm.ui.view.CustomLoadMoreView
import kotlinx.coroutines.launch
import org.json.JSONObject

class ServiceProductCardController(context: Context, private val category: ServiceProductCardCategoryData, private val listener: ServiceProductCardDialog.OnProductCardSelectedListener?): FrameLayout(context), OnItemClickListener, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private val binding = RefreshListBinding4.inflate(LayoutInflater.from(context))
    private val adapter: ServiceProductCardAdapter
    /**
     * Page numbers start at 1 and are sent as "current"; loadNextPage advances the page before its
     * request, and onLoadMoreFailed rolls it back.
     */
    private var currentPage = 1
    private val pageSize = 5
    /**
     * Only refreshProductCards increments this; each request compares its captured copy against it
     * when the reply arrives.
     */
    private var requestGeneration = 0

    init {
        addView(binding.root)
        binding.swipeRefresh.setColorSchemeColors(ResourceUtils.resolveColor(context, R.color.colorPrimary))
        binding.swipeRefresh.setOnRefreshListener(this)
        adapter = ServiceProductCardAdapter().apply {
            setOnItemClickListener(this@ServiceProductCardController)
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.setOnLoadMoreListener(this@ServiceProductCardController)
        }
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(context)
        adapter.setEmptyView(2131493824)
        adapter.setOnSendButtonClickListener(object : ServiceProductCardAdapter.OnSendButtonClickListener {
            override fun onSendClick(view: View, position: Int, item: ServiceProductCardData) {
                listener?.onProductCardSelected(item)
            }
        })
    }

    /**
     * gestureActionType 0 means refresh and replaces the list, and any other value means load more
     * and appends to it. Nothing is requested unless the view's context is a FragmentActivity,
     * whose lifecycleScope cancels the coroutine when that activity is destroyed.
     */
    private fun fetchProductCards(gestureActionType: Int) {
        if (context is FragmentActivity) {
            val generation = requestGeneration
            (context as FragmentActivity).lifecycleScope.launch {
                // Example: the second page of a category sends current=2 and size=5 along with the
                // category's id and code.
                val requestParams = JSONObject().apply {
                    put("id", category.id)
                    put("code", category.code)
                    put("current", currentPage)
                    put("size", pageSize)
                }
                val result = RetrofitUtil.requestForBaseResponse {
                    HttpUtils.getAppService().getServiceProductCardList(requestParams.toString())
                }
                // A refresh started after this request makes its result stale.
                if (generation != requestGeneration) return@launch
                // Results are handled only when checkLoginExpired returns true; a non-zero code
                // shows the server message, then runs the failure path for the same gesture.
                if (AppHelper.checkLoginExpired(result, context)) {
                    if (result.code == 0) {
                        val dto = result.data
                        if (gestureActionType == 0) {
                            replaceProductCards(dto?.data)
                        } else {
                            appendProductCards(dto?.data)
                        }
                    } else {
                        ToastUtils2.show(result.msg)
                        if (gestureActionType == 0) {
                            onRefreshFailed(result.msg)
                        } else {
                            onLoadMoreFailed(result.msg)
                        }
                    }
                }
            }
        }
    }

    private fun onLoadMoreFailed(msg: String?) {
        // Undoes the increment from loadNextPage, so the next load more asks for the same page
        // again.
        currentPage--
        adapter.loadMoreModule.loadMoreFail()
    }

    private fun appendProductCards(list: List<ServiceProductCardData>?) {
        // With pageSize 5: a page of 5 items keeps load more open, a page of 3 is appended and
        // marks the end, and an empty or null page marks the end without adding anything.
        if (list.isNullOrEmpty()) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
            if (list.size < pageSize) {
                adapter.loadMoreModule.loadMoreEnd()
            }
            adapter.addData(list)
        }
    }

    private fun onRefreshFailed(msg: String?) {
        currentPage = 1
        binding.swipeRefresh.isRefreshing = false
    }

    private fun replaceProductCards(list: List<ServiceProductCardData>?) {
        binding.swipeRefresh.isRefreshing = false
        // The backing list is edited directly, so only notifyDataSetChanged below redraws the
        // list; a null or empty result leaves it empty.
        adapter.data.clear()
        if (!list.isNullOrEmpty()) {
            adapter.data.addAll(list)
            if (list.size < pageSize) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                // Turned back on so paging can resume after an earlier page closed it.
                adapter.loadMoreModule.isEnableLoadMore = true
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun loadNextPage() {
        currentPage++
        fetchProductCards(1)
    }

    private fun refreshProductCards() {
        // Incrementing first means any reply still in flight, including a pending load more, fails
        // the generation check and is dropped.
        requestGeneration++
        currentPage = 1
        fetchProductCards(0)
    }

    override fun onRefresh() {
        // Set here explicitly because setSelected calls onRefresh without any swipe gesture having
        // started the indicator.
        binding.swipeRefresh.isRefreshing = true
        refreshProductCards()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (context is Activity) {
            AppRouter.openLink(context as Activity, this.adapter.getItem(position).link)
        }
    }

    override fun onLoadMore() {
        loadNextPage()
    }

    /**
     * The dialog sets this when tabs change, so a tab's cards load the first time it is shown with
     * an empty list.
     */
    override fun setSelected(selected: Boolean) {
        // 防止每次切换都刷新
        if (selected && adapter.data.isEmpty()) {
            onRefresh()
        }
    }
}
