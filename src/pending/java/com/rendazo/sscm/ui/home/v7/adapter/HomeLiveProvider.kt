/*
 * Binds the home page's live section: a title plus a nested RecyclerView of live cards that shows
 * a two-column grid for up to two items and a horizontal strip for three or more. convert checks
 * the wrapped data, sets the title and hides the nested list when it is empty. bindLiveListLayout
 * then either diffs the new data into the existing HomeLiveRvAdapter or builds a new layout
 * manager, adapter and spacing decoration. A card tap opens the item's link, a btnLink tap
 * publishes the item to the activity-scoped HomeV7ViewModel, and a tap on the section opens the
 * section link; each path uploads a click event under pageId.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.R
import com.rendazo.sscm.entity.HomeLiveData
import com.rendazo.sscm.entity.HomeLiveItemData
import com.rendazo.sscm.help.LinkNavigator
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import com.rendazo.sscm.ui.home.v7.Home7Fragment
import com.rendazo.sscm.ui.home.v7.HomeV7ViewModel
import com.rendazo.sscm.ui.view.GridSpacingItemDecoration2
import com.rendazo.sscm.util.PageTracker
import utils.DensityUtils as DensityUtil
import app.ext.ErrorReporter
import k6.HomeLiveProviderBinding
import listeners.OnItemChildClickListener as ItemChildClickListener

class HomeLiveProvider : BaseItemProvider<MultiEntityWrapper<Any>>() {

    /**
     * Resolved once, on first use, from the Home7Fragment class name, so every click event from
     * this provider carries the same page id.
     */
    val pageId: String by lazy {
        PageTracker.getPageIdByPageName(Home7Fragment::class.java.name)
    }

    /**
     * The multi-type adapter sends wrappers of this view type to this provider.
     */
    override val itemViewType: Int = 5

    override val layoutId: Int = R.layout.home_live_provider

    /**
     * Any exception while binding is reported through ErrorReporter and then swallowed. The early
     * return exits convert itself, because runCatching is inline.
     */
    override fun convert(helper: BaseViewHolder, item: MultiEntityWrapper<Any>) {
        runCatching {
            val data = item.data
            if (data !is HomeLiveData) {
                return
            }
            val binding = HomeLiveProviderBinding.bind(helper.itemView)
            binding.tvName.text = data.name

            val liveList = data.liveList
            // A null list and an empty list both hide the nested list, while the title is still
            // set.
            if (liveList.isNullOrEmpty()) {
                binding.rvLive.visibility = View.GONE
            } else {
                binding.rvLive.visibility = View.VISIBLE
                bindLiveListLayout(binding, data)
            }
        }.onFailure { cause ->
            ErrorReporter.report(Throwable("bindHomeLiveProviderData error", cause))
        }

    }

    private fun bindLiveListLayout(binding: HomeLiveProviderBinding, data: HomeLiveData) {
        // The existing adapter is reused unless the item count crosses the 2-item boundary. For
        // example, 2→3 items rebuilds the list, while 3→5 diffs and refreshes the strip spacing.
        if (binding.rvLive.adapter != null) {
            val adapterOld = binding.rvLive.adapter as HomeLiveRvAdapter
            val newData = data.liveList ?: arrayListOf()
            val oldCount = adapterOld.itemCount
            val newCount = (data.liveList?.size ?: 0)

            // Crossing the boundary in either direction needs a different layout manager, padding
            // and decoration, so control falls through to the full rebuild below. For example, 2
            // old items and 3 new items make this true.
            if ((oldCount <= 2 && newCount > 2) || (oldCount > 2 && newCount <= 2)) {
                // 需要重新创建 LayoutManager
            } else {
                adapterOld.setDiffNewData(newData)
                // The strip decoration holds the item count to find the last item, so it is
                // replaced with one built for newCount. A grid keeps its decoration, because its
                // spacing does not depend on the count.
                if (newCount > 2 && binding.rvLive.itemDecorationCount > 0) {
                    binding.rvLive.removeItemDecorationAt(0)
                    binding.rvLive.addItemDecoration(ItemSpacingDecoration(newCount))
                }
                // 不需要重新创建 LayoutManager
                return
            }
        }

        val liveList = data.liveList ?: emptyList()
        val liveCount = liveList.size
        // For example, 2 items give a two-column grid and 3 items give a horizontal strip.
        val isShowGrid = liveCount <= 2
        // Padding 布局设置（grid -> right 15）
        binding.rvLive.setPadding(0, 0, if (isShowGrid) DensityUtil.dpToPx(15) else 0, 0)
        val adapter = HomeLiveRvAdapter(isShowGrid)
        adapter.setDiffCallback(ItemDiffCallback())
        // LayoutManager
        val layoutManager = if (isShowGrid) {
            GridLayoutManager(context, 2)
        } else {
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        binding.rvLive.layoutManager = layoutManager
        // Adapter
        binding.rvLive.adapter = adapter
        binding.rvLive.setHasFixedSize(true)
        // ItemDecoration
        if (binding.rvLive.itemDecorationCount > 0) {
            binding.rvLive.removeItemDecorationAt(0)
        }
        if (isShowGrid) {
            binding.rvLive.addItemDecoration(GridSpacingItemDecoration2(2, DensityUtil.dpToPx(5)))
        } else {
            binding.rvLive.addItemDecoration(ItemSpacingDecoration(liveCount))
        }
        // 更新的时候没有动画
        binding.rvLive.itemAnimator = null
        // 绑定数据
        adapter.setList(liveList)
        // The position indexes the nested adapter's data, and getOrNull ignores positions outside
        // it.
        adapter.setOnItemClickListener { adapter1, view, position ->
            adapter1.data.getOrNull(position)?.let { homeLiveItemData ->
                val liveItemData = homeLiveItemData as HomeLiveItemData
                ClickEventManager.upload(
                    pageId, liveItemData.sessionId?.toString(), "5921200",
                    "5921202"
                )
                openLink(liveItemData.link)
            }
        }
        // Only btnLink is registered below through addChildClickViewIds, so that view is the only
        // one that reaches the selection path.
        adapter.setOnItemChildClickListener(ChildClickListener { childAdapter, childView, childPosition ->
            childAdapter.data.getOrNull(childPosition)?.let { homeLiveItemData ->
                if (childView.id == R.id.btnLink) {
                    val liveItemData = homeLiveItemData as HomeLiveItemData
                    notifyLiveSelected(liveItemData)
                }
            }
        })
        adapter.addChildClickViewIds(R.id.btnLink)   // rv 点击处理
    }

    /**
     * If the context is not an AppCompatActivity, nothing is uploaded or published. The ViewModel
     * is scoped to that activity, so anything observing the same instance receives the selected
     * item.
     */
    private fun notifyLiveSelected(data: HomeLiveItemData) {
        val activity = (context as? AppCompatActivity) ?: return
        // ClickEvent
        ClickEventManager.upload(
            pageId,
            data.sessionId?.toString(),
            "5921200",
            "5921203"
        )
        // ViewModel
        ViewModelProvider(activity)[HomeV7ViewModel::class.java].selectedLiveItem()
            .value = data
    }

    private fun openLink(data: LinkData?) {
        LinkNavigator.navigate(data)
    }

    /**
     * Handles a tap on the section row itself. It uploads an event with an empty session id and
     * opens the section's link, not an item's link.
     */
    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: MultiEntityWrapper<Any>,
        position: Int
    ) {
        if (data.data !is HomeLiveData) {
            return
        }
        ClickEventManager.upload(pageId, "", "5921200", "5921201")
        openLink((data.data as HomeLiveData).link)
    }

    /**
     * setDiffNewData uses these checks, and items are matched by id.
     */
    private class ItemDiffCallback : DiffUtil.ItemCallback<HomeLiveItemData>() {
        override fun areItemsTheSame(oldItem: HomeLiveItemData, newItem: HomeLiveItemData): Boolean {
            return oldItem.id == newItem.id // Id 是否相同
        }

        /**
         * Status is compared first, then the five displayed fields. Items that match on all of
         * them count as unchanged and are not rebound.
         */
        override fun areContentsTheSame(oldItem: HomeLiveItemData, newItem: HomeLiveItemData): Boolean {
            // Status 发生变化
            if (oldItem.status != newItem.status) {
                return false
            }
            // 部分数据展示发生变化
            return oldItem.cover == newItem.cover
                    && oldItem.title == newItem.title
                    && oldItem.lowerRightText == newItem.lowerRightText
                    && oldItem.lowerLeftText == newItem.lowerLeftText
                    && oldItem.leftMiddleText == newItem.leftMiddleText
        }

        /**
         * A null payload means that a changed item is rebound in full through convert.
         */
        override fun getChangePayload(
            oldItem: HomeLiveItemData,
            newItem: HomeLiveItemData
        ): Any? {
            return null
        }
    }

    /**
     * Adapts a lambda to the library's child-click listener interface.
     */
    private class ChildClickListener(
        private val callback: (BaseQuickAdapter<*, *>, View, Int) -> Unit
    ) : ItemChildClickListener {
        override fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            callback.invoke(adapter, view, position)
        }
    }

    /**
     * Spacing for the horizontal strip, using the item count captured when it is created. For
     * example, with a count of 4, position 0 gets no offset, positions 1 and 2 get 5dp on the
     * left, and position 3 gets 5dp on the left and 15dp on the right.
     */
    private class ItemSpacingDecoration(private val count: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            when (position) {
                0 -> return
                (count - 1) -> outRect.set(DensityUtil.dpToPx(5), 0, DensityUtil.dpToPx(15), 0)
                else -> outRect.set(DensityUtil.dpToPx(5), 0, 0, 0)
            }

        }

    }

}
