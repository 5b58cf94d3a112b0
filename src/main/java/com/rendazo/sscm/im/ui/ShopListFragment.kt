/*
 * Shows a pageable, selectable list of shop cards for one category and sends the picked ones as
 * cards. The category comes from the arguments that newInstance writes. Every request goes through
 * ImShopViewModel with a ShopListRequest built from that category: page 1 on refresh, or the page
 * that LoadMoreController supplies on load-more. Results arrive through the imShopList LiveData
 * and reach handleListResult, which converts them to card data and passes them to
 * LoadMoreController. Tapping a row toggles its selection in the adapter, and send() reads those
 * selections only while the fragment is resumed and visible.
 */
package com.rendazo.sscm.im.ui

import analytics.EventTracker
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.data.LiveDataWrapper
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.sscm.im.InsM
import com.rendazo.sscm.im.R
import com.rendazo.sscm.im.data.ShopCategoryData
import com.rendazo.sscm.im.data.ShopData
import com.rendazo.sscm.im.data.ShopListRequest
import com.rendazo.sscm.im.data.ShopProductCardData
import com.rendazo.sscm.im.viewmodel.ImShopViewModel
import com.rendazo.sscm.network.res.PageResponse
import databinding.ShopListBinding
import app.ext.dpToPx
import app.ext.ErrorReporter
import app.common.ui.DrawableHelper
import listeners.OnItemClickListener2
import app.common.ui.LoadMoreController
import com.rendazo.android.common.utils.DimenUtils

class ShopListFragment : BaseFragment(), CardSender, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Inflated lazily from the fragment's own layoutInflater; createView returns this root, so the
     * view and every later binding access share one instance.
     */
    private val binding by lazy { ShopListBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this)[ImShopViewModel::class.java] }
    private val adapter by lazy { ShopProductCardAdapter() }
    /**
     * Wraps the same adapter. It supplies page numbers to the load-more listener and receives each
     * loaded page through onDataLoaded.
     */
    private val loadMoreHelper by lazy { LoadMoreController(adapter) }

    /**
     * Read from the arguments in initView. It stays null if newInstance was given null, and then
     * every request carries null type, merchantId and source.
     */
    private var category: ShopCategoryData? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {
        // The key must match the one newInstance writes.
        category = arguments?.getParcelable("param_type")
        // The spinner is shown before the first request. handleListResult turns it off on any
        // result, failed or not.
        binding.refreshLayout.isRefreshing = true
        onRefresh()
    }

    override fun initData(savedInstanceState: Bundle?) {
        setupRefresh()
        setupRecycler()
        observeData()
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Always asks for page 1, then resets the load-more state so later pages start again after it.
     * A null category sends null type, merchantId and source.
     */
    override fun onRefresh() {
        viewModel.getImShopList(
            ShopListRequest(
                type = category?.type,
                merchantId = category?.merchantId,
                source = category?.name
            ),
            1
        )
        loadMoreHelper.resetPage()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Returns true only when at least one selected card was passed to InsM.sendCard. It returns
     * false when the fragment is hidden, when the list is empty or nothing is selected (both with
     * a toast), or when anything throws; a throw is wrapped and reported through ErrorReporter.
     */
    override fun send(): Boolean {
        return try {
            // A fragment that is not both resumed and visible returns false without tracking or
            // showing a toast.
            if (isResumed && isVisible) {
                EventTracker.track("10322", null, "3220500", "3220501")
                if (adapter.data.isEmpty()) {
                    ToastUtils.show("无可发送店铺")
                    return false
                } else if (adapter.getSelectedItems() == null) {
                    ToastUtils.show("请选择店铺发送")
                    return false
                } else {
                    // Cards are sent in the set's iteration order, not list order.
                    adapter.getSelectedItems()?.forEach { InsM.sendCard(it) }
                    return true
                }
            } else {
                false
            }
        } catch (e: Throwable) {
            val throwable = Throwable("ShopProductCardController onSend error", e)
            ErrorReporter.report(throwable)
            false
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeColors(
            DrawableHelper.resolveColor(context, R.color.lib_common_colorPrimary)
        )
    }

    private fun setupRecycler() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@ShopListFragment.context)
            adapter = this@ShopListFragment.adapter
            setPadding(15.dpToPx(), 0, 15.dpToPx(), 0)
            setBackgroundColor(Color.parseColor("#FFF8F8F9"))
        }
        adapter.setEmptyView(R.layout.im_view_no_shop_content)

        // Every item, including the first, gets a 12dp top offset.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.set(0, DimenUtils.dpToPx(requireContext(), 12), 0, 0)
            }
        })

        // Builds the same request fields as onRefresh but uses the page number given by
        // LoadMoreController instead of 1.
        loadMoreHelper.setOnLoadMoreListener { page ->
            viewModel.getImShopList(
                ShopListRequest(
                    type = category?.type,
                    merchantId = category?.merchantId,
                    source = category?.name
                ),
                page
            )
        }
    }

    private fun observeData() {
        // Observed with the fragment itself as lifecycle owner.
        viewModel.imShopList.observe(this) { result ->
            handleListResult(result)
        }
        adapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The outer adapter is named explicitly because the callback's `adapter` parameter
                // shadows it.
                this@ShopListFragment.adapter.toggleSelection(position)
            }
        })
    }

    /**
     * Any result stops the spinner, but only a successful one changes the list. A failure leaves
     * the current items and shows no message.
     */
    private fun handleListResult(result: LiveDataWrapper<PageResponse<ShopData>>) {
        binding.refreshLayout.isRefreshing = false
        if (result.success()) {
            val list = mutableListOf<ShopProductCardData>().apply {
                // A null page response or null inner list leaves the list empty. Shops without
                // imShopCard are dropped, so a page of 10 shops with 2 missing cards yields 8
                // items.
                result.data?.data?.mapNotNull { it.imShopCard }?.let {
                    this.addAll(it)
                }
            }
            // A fresh copy is handed over, so the list built above is not shared with
            // LoadMoreController.
            val diff = mutableListOf<ShopProductCardData>().apply { addAll(list) }
            loadMoreHelper.onDataLoaded(diff)
        }
    }

    companion object Factory {
        /**
         * Stores the category under "param_type" (null allowed), which initView reads back.
         */
        fun newInstance(data: ShopCategoryData?) = ShopListFragment().apply {
            val args = Bundle().apply { putParcelable("param_type", data) }
            arguments = args
        }
    }
}
