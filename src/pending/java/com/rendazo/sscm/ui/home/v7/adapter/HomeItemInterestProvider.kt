/*
 * Shows an interest-picker card: the options from HomeCardData.list appear in a nested vertical
 * list, along with a close button. Tapping an option flips its status, shows a toast and posts the
 * whole option list on the "home_choose_interest" LiveEventBus channel. The same tap then removes
 * this card from the outer adapter and logs the click. Tapping close instead posts a single
 * placeholder option on the same channel, then removes the card and logs "close". In both cases,
 * subscribers receive a MultiEntityWrapper with type 1.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qiyukf.unicorn.R
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.sscm.databinding.HomeInterestBinding
import com.rendazo.sscm.entity.CardListData
import com.rendazo.sscm.entity.HomeCardData
import com.rendazo.sscm.entity.StatusWrapperData
import com.rendazo.sscm.help.ClickTracker
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import imageloader.ImageLoader

class HomeItemInterestProvider : BaseItemProvider<MultiEntityWrapper<Any>>() {

    init {
        // This id comes from the imported com.qiyukf.unicorn.R, while the layout and strings use
        // com.rendazo.sscm.R.
        addChildClickViewIds(R.id.iv_close)
    }

    /**
     * View type 17 selects this provider in the owning adapter.
     */
    override val itemViewType: Int = 17
    override val layoutId: Int = com.rendazo.sscm.R.layout.home_interest

    override fun convert(helper: BaseViewHolder, item: MultiEntityWrapper<Any>) {
        if (item.data !is HomeCardData) return

        val binding = HomeInterestBinding.bind(helper.itemView)
        val data = item.data as? HomeCardData
        ImageLoader.loadImage(binding.ivPic, data?.backgroundUrl)

        // A new layout manager and a new HomeQaRvAdapter are created on every bind, so no option
        // state carries over from a previously bound card.
        val lm = LinearLayoutManager(helper.itemView.context, LinearLayoutManager.VERTICAL, false)
        binding.rvList.layoutManager = lm

        val qaAdapter = HomeQaRvAdapter()
        binding.rvList.adapter = qaAdapter

        val cardList = data?.list
        // Each option starts at status 0. A null list becomes an empty list.
        val list = cardList?.map {
            StatusWrapperData(0, it)
        }.orEmpty()
        // The click listener reads from and posts this same list object, so the status toggles
        // show up in what is posted.
        val listStrWrapper = ArrayList(list)
        qaAdapter.setNewInstance(listStrWrapper)
        qaAdapter.setOnItemClickListener { rvAdapter, _, position ->
            val item = rvAdapter.data.getOrNull(position)
            if (item != null) {
                if (item is StatusWrapperData<*>) {
                    // Status flips between 0 and 1. For example, a fresh option at 0 becomes 1.
                    item.status = if (item.status == 1) 0 else 1
                }
                ToastUtils.show(helper.itemView.context.getString(com.rendazo.sscm.R.string.home_interest_save_tips))
            }
            qaAdapter.notifyDataSetChanged()
            // All options are posted, including untouched ones still at status 0.
            val interestList = MultiEntityWrapper(listStrWrapper, 1)
            LiveEventBus.get("home_choose_interest").post(interestList)

            // absoluteAdapterPosition is read when the tap happens, so it finds the card's current
            // place in the outer adapter.
            adapter?.removeAt(helper.absoluteAdapterPosition)
            // The tapped option's name is looked up by the same position that was toggled.
            ClickTracker.trackClick(data?.link, listStrWrapper.getOrNull(position)?.data?.name, false)
        }
    }

    /**
     * Taps on the card body do nothing. Only option taps and the close child act.
     */
    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: MultiEntityWrapper<Any>,
        position: Int
    ) {
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MultiEntityWrapper<Any>,
        position: Int
    ) {
        adapter?.removeAt(position)
        // Close sends one option, built from CardListData("0") with status 0, in place of the real
        // choices.
        val interestList = listOf(StatusWrapperData(0, CardListData("0")))

        val multiWrapper = MultiEntityWrapper(interestList, 1)
        LiveEventBus.get("home_choose_interest").post(multiWrapper)

        val cardData = data.data
        if (cardData is HomeCardData) {
            ClickTracker.trackClick(cardData.link, "close", false)
        }
    }

}
