/*
 * Shows a paged list of brand cards for a search keyword and reports card clicks. The host context
 * must be both a LifecycleOwner and a ViewModelStoreOwner, because both are cast from it.
 * BrandMainViewModel is shared with other users of that owner under a fixed key. Construction
 * inflates the layout, wires the adapter and the load-more pager, then observes the view model's
 * page results. search() starts a new query at page 1, and the pager asks for later pages with the
 * stored keyword.
 */
package com.rendazo.sscm.ui.brand

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.EmptyStateBinding
import app.binding.ListLayoutBinding
import app.binding2.LoadingPageChildBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.FailedViewFactory
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.help.LoadMorePager
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.ui.adapter.brand.BrandInfoCardRvAdapter
import listeners.OnItemClickListener2

class BrandSearchListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    key: String? = null,
) : FrameLayout(context, attrs) {

    private val brandInfoRvAdapter by lazy {
        BrandInfoCardRvAdapter()
    }

    private val loadMoreHelper by lazy {
        LoadMorePager(brandInfoRvAdapter)
    }
    /**
     * Each result replaces whatever empty view is set, so loading, failure and empty states never
     * stack.
     */
    private fun initData() {
        viewModel.brandPageData.observeSafely(
            context as LifecycleOwner
        ) { result ->
            brandInfoRvAdapter.removeEmptyView()
            // A non-zero code counts as failure. Items already loaded stay visible, and only a
            // list with no items gets the retry view.
            if (result.code != 0) {
                loadMoreHelper.showLoadMoreFailed()
                if (brandInfoRvAdapter.data.isEmpty()) {
                    brandInfoRvAdapter.setEmptyView(
                        FailedViewFactory.createFailedView(LayoutInflater.from(context)) {
                            // Retry reloads page 1 with the current keyword, and shows the loading
                            // view until the next result arrives.
                            viewModel.loadBrandPage(1,keyword)
                            brandInfoRvAdapter.setEmptyView(
                                LoadingPageChildBinding.inflate(
                                    LayoutInflater.from(
                                        context
                                    )
                                ).root
                            )
                        }
                    )
                }
                // Returning here means a failed result never reaches appendPage.
                return@observeSafely
            }

            result.data?.data?.let {
                loadMoreHelper.appendPage(it)
            }

            // After a successful result the empty view has just been removed, so this always
            // installs the "no results" view. The adapter shows it only when the list has no
            // items.
            if (!brandInfoRvAdapter.hasEmptyView()) {
                brandInfoRvAdapter.setEmptyView(
                    EmptyStateBinding.inflate(LayoutInflater.from(context)).root
                )
            }
        }
    }

    private val viewModelKey = "BrandSearchListViewModel"
    private var keyword: String? = null
    private val viewModel: BrandMainViewModel by lazy {
        val viewModelProvider = ViewModelProvider(context as ViewModelStoreOwner)
        viewModelProvider.get(viewModelKey, BrandMainViewModel::class.java)
    }
    private val binding by lazy {
        ListLayoutBinding.inflate(LayoutInflater.from(context), null, false)
    }

    /**
     * This block must stay below viewModelKey. initData reads the lazy viewModel, which needs
     * viewModelKey to be initialized already.
     */
    init {
        addView(binding.root)
        initRecycleView()
        initData()
    }

    private fun initRecycleView() {
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = brandInfoRvAdapter
        loadMoreHelper.setLoadMoreListener { page ->
            viewModel.loadBrandPage(page,keyword)
        }
        //首次空布局
        brandInfoRvAdapter.setEmptyView(
            LoadingPageChildBinding.inflate(LayoutInflater.from(context)).root
        )
        // getOrNull ignores positions that no longer exist. The click is still uploaded, with a
        // null brand code.
        brandInfoRvAdapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val data = brandInfoRvAdapter.data.getOrNull(position)
                data?.link?.let {
                    LiveEventBus.get<LinkData>("link").post(it)
                }
                ClickEventManager.upload(
                    "10646",
                    data?.brandCode,
                    "6460500",
                    "6460501",
                )
            }
        })
    }

    /**
     * A null or empty key is ignored, so the current results stay. Paging is reset before the
     * keyword is stored, so later pages use the new keyword.
     */
    fun search(key:String?){
        if(!key.isNullOrEmpty()){
            loadMoreHelper.resetPaging()
            keyword = key
            viewModel.loadBrandPage(1,key)
        }
    }
}
