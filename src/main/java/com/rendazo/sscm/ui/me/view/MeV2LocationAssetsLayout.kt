/*
 * Shows a paged list of location assets in a RecyclerView, with a back-to-top button and per-item
 * report downloads. The RecyclerView is wired to the adapter and LoadMorePager first, then the
 * activity-scoped MeViewModelV2 is bound. Each userInfo emission resets paging and reloads page 1,
 * and later pages load through the pager's callback. Every scroll event posts dy into
 * historyCount, and that observer shows or hides the back-to-top button. Nothing loads or binds
 * unless the context is a ComponentActivity.
 */
package com.rendazo.sscm.ui.me.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonRowBinding
import app.binding.FabListBinding
import app.ext.dpToPx
import app.ext.postLinkEvent
import com.contrarywind.interfaces.IPickerViewData as CategoryItem
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MeLocationAssetsModuleItemChildData
import com.rendazo.sscm.help.LoadMorePager
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.ui.adapter.me.MeV2LocationAssetsAdapter
import com.rendazo.sscm.ui.me.MeViewModelV2
import com.rendazo.sscm.ui.me.model.MeV2Model
import kotlinx.coroutines.launch

class MeV2LocationAssetsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Property initializers run before the init block, so the inflated views already exist there;
     * passing true attaches them to this layout.
     */
    private val binding: FabListBinding =
        FabListBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter by lazy { MeV2LocationAssetsAdapter() }
    private val loadMoreHelper by lazy { LoadMorePager(adapter) }

    private val typeFilterOptions by lazy {
        listOf(
            CategoryItem { "全部" },
            CategoryItem { "周边数据" },
            CategoryItem { "位置点评估" },
            CategoryItem { "外卖店评估" },
            CategoryItem { "社区店评估" },
        )
    }
    private val stateFilterOptions by lazy {
        listOf(
            CategoryItem { "全部" },
            CategoryItem { "已生成" },
            CategoryItem { "生成中" },
        )
    }

    /**
     * Stays null if the context is not a ComponentActivity, which is why every use is null-safe.
     */
    private var viewModel: MeViewModelV2? = null

    /**
     * initRecyclerView must come first: bindViewModel casts recyclerView.layoutManager to
     * LinearLayoutManager, which is only set in initRecyclerView.
     */
    init {
        initRecyclerView()
        bindViewModel()
        binding.actionButton.setOnClickListener {
            onToTopClick(it)
        }
    }

    private fun onToTopClick(view: View) {
        ClickEventManager.upload("10593", "1", "5930700", "5930800")
        binding.recyclerView.smoothScrollToPosition(0)
    }


    private fun addEmptyView() {
        // The check means repeated fetches reuse the first empty view rather than inflating a new
        // one.
        if (!adapter.hasEmptyView()) {
            // The RecyclerView is passed as parent only for layout params; false leaves attaching
            // to the adapter.
            val binding = ButtonRowBinding.inflate(
                LayoutInflater.from(context),
                this@MeV2LocationAssetsLayout.binding.recyclerView,
                false
            )
            AppHelper.setLazyRouteClick(binding.btnGo) { viewModel?.messageCount?.value as com.rendazo.android.common.data.LinkData }
            adapter.setEmptyView(binding.root)
        }
    }

    /**
     * Loads page current with a page size of 10. A non-zero code only shows a toast, and the page
     * is still appended (an empty list if data is null).
     */
    private fun fetchData(current: Int) {
        val activity = context as? ComponentActivity ?: return
        activity.lifecycleScope.launch {
            val response = MeV2Model.getLocationAssets(current, 10)
            if (response.code != 0) {
                ToastUtils2.show(response.msg ?: activity.getString(R.string.server_error))
            }
            addEmptyView()
            // On a refresh, existing rows are dropped before page 1 is added. For example, with 25
            // rows shown, all 25 are cleared, then the new page is appended.
            if (current == 1 && adapter.itemCount > 0) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            val assetList = response.data?.data ?: emptyList()
            loadMoreHelper.appendPage(assetList)
            viewModel?.orderCount?.postValue(1)
        }
    }

    private fun bindViewModel() {
        val activity = context as? ComponentActivity ?: return
        val viewModel = ViewModelProvider(activity).get(MeViewModelV2::class.java)
        // LiveData also delivers an already-set value when the observer starts, so this can
        // trigger the first load.
        viewModel.userInfo.observe(activity) { onRefresh() }
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        // The posted value is ignored; the button state is read from the layout manager.
        viewModel.historyCount?.observe(activity) {
            updateToTopButton(layoutManager, it)
        }
        this.viewModel = viewModel
        LogUtils.log("MeLocationAssetsLayout init mMeViewModel=${this.viewModel}")
    }

    /**
     * The button shows when the first visible item's position is above 0. Position 0 hides it, and
     * an empty list (-1) also hides it.
     */
    private fun updateToTopButton(layoutManager: LinearLayoutManager, it: Int?) {
        layoutManager.findFirstVisibleItemPosition().let { lastVisibleItemPosition ->
            if (lastVisibleItemPosition > 0) {
                binding.actionButton.visibility = VISIBLE
            } else {
                binding.actionButton.visibility = GONE
            }
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(ItemOffsetDecoration())

        loadMoreHelper.setLoadMoreListener { current ->
            fetchData(current)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 触发更新"返回顶部"按钮的显隐
                viewModel?.historyCount?.postValue(dy)
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        adapter.downloadListener = { requestDownload(it) }
    }


    private fun onRefresh() {
        LogUtils.log("MeLocationAssetsLayout onRefresh")
        // Resetting before fetching page 1 restarts the pager's page count.
        loadMoreHelper.resetPaging()
        fetchData(1)
    }

    private fun requestDownload(childData: MeLocationAssetsModuleItemChildData) {
        // A CommonBaseActivity is required here for showLoading and dismissLoading.
        val activity = context as? CommonBaseActivity ?: return
        activity.lifecycleScope.launch {
            activity.showLoading(R.string.request_wait)
            val reportId = childData.reportId
            val response = MeV2Model.getReportDownload(reportId)
            // Dismissed before the code check, so the loading indicator closes whether or not the
            // request succeeded.
            activity.dismissLoading()
            if (response.code != 0) {
                ToastUtils2.show(response.msg ?: activity.getString(R.string.server_error))
            }
            // The link comes from the list item, not the response, so it is posted even after a
            // failed request.
            val downloadLink = childData.downloadLink ?: return@launch
            postLinkEvent(downloadLink)
        }
    }


    private class ItemOffsetDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Adds a 10dp top gap to every row except position 0. A view with no adapter position
            // (-1) gets no gap.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.set(0, 10.dpToPx(), 0, 0)
            }
        }
    }
}
