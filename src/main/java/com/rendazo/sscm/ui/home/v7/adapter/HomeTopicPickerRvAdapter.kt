/*
 * Draws the topic labels inside the user topic-picker card, one per status-wrapped card entry.
 * HomeItemUserTopicPickerProvider changes the statuses and calls notifyDataSetChanged, and each
 * label is then restyled here when it is bound again.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.entity.CardListData
import com.rendazo.sscm.entity.StatusWrapperData
import databinding.HomeTopicPickerItemBinding

class HomeTopicPickerRvAdapter : BaseQuickAdapter<StatusWrapperData<CardListData>, BaseViewHolder>(
    2131493252
) {
    override fun convert(holder: BaseViewHolder, item: StatusWrapperData<CardListData>) {
        val binding = HomeTopicPickerItemBinding.bind(holder.itemView)
        binding.tvName.text = item.data?.name
        // Only status 1 gets the white-text style. The provider resets every entry to 0 before
        // marking the tapped one, so at most one label is styled this way after a click.
        when (item.status) {
            1 -> {
                binding.tvName.setBackgroundResource(2131231199)
                binding.tvName.setTextColor(Color.parseColor("#FFFFFF"))
            }

            else -> {
                binding.tvName.setBackgroundResource(2131231198)
                binding.tvName.setTextColor(Color.parseColor("#5171AA"))
            }
        }
    }
}
