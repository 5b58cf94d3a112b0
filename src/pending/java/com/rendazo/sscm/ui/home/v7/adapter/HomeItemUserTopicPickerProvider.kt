/*
 * Item provider for view type 19 that shows an interest-picking card: a title, a flag image, tips,
 * and a nested topic list drawn by HomeTopicPickerRvAdapter. Picking a topic marks it with status
 * 1, posts the whole list as type 3 on the "home_pick_interest" LiveEventBus channel, shows a
 * toast, removes the card from the outer adapter and reports the click. Tapping the close view
 * instead removes the card and posts a one-entry list built from CardListData("-2") with status 1.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qiyukf.unicorn.R
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.sscm.entity.CardListData
import com.rendazo.sscm.entity.HomeCardData
import com.rendazo.sscm.entity.StatusWrapperData
import com.rendazo.sscm.help.ClickTracker
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import databinding.HomeItemUserTopicPickerBinding
import imageloader.ImageLoader
import listener.ItemClickCallback

class HomeItemUserTopicPickerProvider : BaseItemProvider<MultiEntityWrapper<Any>>() {
    override val itemViewType: Int = 19
    override val layoutId: Int = 2131493243

    /**
     * Registers the close view for child clicks, so the base provider sends its taps to
     * onChildClick.
     */
    init {
        addChildClickViewIds(R.id.iv_close)
    }

    override fun convert(helper: BaseViewHolder, item: MultiEntityWrapper<Any>) {
        if (item.data !is HomeCardData) {
            return
        }
        val binding = HomeItemUserTopicPickerBinding.bind(helper.itemView)
        val data = item.data as HomeCardData
        binding.tvName.text = data.name
        ImageLoader.loadImage(binding.ivFlag, data.backgroundUrl)
        binding.tvTips.text = data.tips
        // A new layout manager and a new inner adapter are made on every bind, so the selection
        // lives only in this bind's list and starts over when the card is bound again.
        binding.rvList.layoutManager = LinearLayoutManager(helper.itemView.context)
        val adapter = HomeTopicPickerRvAdapter()
        binding.rvList.adapter = adapter
        // Every topic starts at status 0, and a null topic list gives an empty picker. The click
        // lambda changes the same wrapper objects that the inner adapter shows.
        val list = ArrayList(data.list.orEmpty().map { StatusWrapperData(0, it) })
        val selectTopic: (BaseQuickAdapter<*, *>, View, Int) -> Unit = { _, _, position ->
            list.forEach {
                // All statuses are reset before the tapped position is set to 1, so one entry ends
                // up selected. If the position is out of range, getOrNull leaves every entry at 0.
                // The outer card is removed by the holder's absoluteAdapterPosition after the
                // event is posted and the inner list is refreshed.
                it.status = 0
            }
            list.getOrNull(position)?.status = 1
            LiveEventBus.get<MultiEntityWrapper<Any>>("home_pick_interest")
                .post(MultiEntityWrapper(list, 3))
            ToastUtils.show(helper.itemView.context.getString(2131822117))
            adapter.notifyDataSetChanged()
            getAdapter()?.removeAt(helper.absoluteAdapterPosition)
            val bean = list.getOrNull(position)
            ClickTracker.reportLinkClick(data.link, bean?.data?.name, false)
        }
        // The lambda is wrapped in TopicPickerClickListener, which passes the adapter, view and
        // position on unchanged.
        adapter.setOnItemClickListener(TopicPickerClickListener(selectTopic))
        adapter.setNewInstance(list)
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MultiEntityWrapper<Any>,
        position: Int
    ) {
        // The card is removed at the position given by the base provider. Unlike a pick, closing
        // posts a fixed single entry instead of the topic list, and reports "close" as the clicked
        // name.
        getAdapter()?.removeAt(position)
        val nonList = listOf(StatusWrapperData(1, CardListData("-2")))
        LiveEventBus.get<MultiEntityWrapper<Any>>("home_pick_interest")
            .post(MultiEntityWrapper(nonList, 3))
        if (data.data is HomeCardData) {
            (data.data as HomeCardData).let {
                val pageType = "close"
                ClickTracker.reportLinkClick(it.link, pageType, false)
            }
        }
    }

    private class TopicPickerClickListener(private val selectTopic: (BaseQuickAdapter<*, *>, View, Int) -> Unit) :
        ItemClickCallback {
        override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            selectTopic(adapter, view, position)
        }
    }
}
