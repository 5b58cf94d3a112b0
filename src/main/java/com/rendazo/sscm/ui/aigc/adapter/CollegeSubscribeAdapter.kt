/*
 * Binds SubscribeData cards through ItemCard3Binding: a cover, a name, a section count with part
 * of it highlighted, pay and update icons, an optional member badge, a "more" entry, and one row
 * per section entry. Each clickable part first uploads a click event with the item id through
 * ClickEventManager. It then posts that part's link as a link event, but only when the link is
 * non-null. Listeners and the section row are rebuilt on every bind, so recycled holders always
 * act on the current item.
 */
package com.rendazo.sscm.ui.aigc.adapter

import android.view.View
import androidx.core.view.isGone
import app.ext.getLayoutInflater
import app.ext.postLinkEvent
import com.bytedance.sdk.openadsdk.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.SpanUtils
import com.rendazo.sscm.MainNavigator
import com.rendazo.sscm.data.SubscribeData
import com.rendazo.sscm.databinding.ItemCard3Binding
import app.binding.TextPairBinding
import com.rendazo.sscm.manager.event.ClickEventManager
import imageloader.ImageLoader
import listeners.ViewClickListener

class CollegeSubscribeAdapter : BaseQuickAdapter<SubscribeData, BaseViewHolder>(R.layout.item_card_3) {

    override fun convert(holder: BaseViewHolder, item: SubscribeData) {
        // bind wraps the existing item view without inflating it; a new binding object is made on
        // each call.
        val binding = ItemCard3Binding.bind(holder.itemView)
        ImageLoader.loadImageWithRadius(binding.ivPic, item.cover)
        binding.countText.text = item.name
        binding.nameText.isGone = item.sectionCount == null
        // The prefix, count and suffix are joined, then the count substring is colored black. E.g.
        // "Total " + "12" + " sections" gives "Total 12 sections" with "12" highlighted. The view
        // is hidden when sectionCount is null.
        binding.nameText.text = SpanUtils.highlightText(
            item.sectionCountPre + item.sectionCount + item.sectionCountSuffix, MainNavigator.getColor(R.color.black), listOf(item.sectionCount ?: "0")
        )
        binding.ivVipStatus.requestLayout()
        ImageLoader.loadImageWithAspect(binding.ivVipStatus, item.payTypeIcon)
        ImageLoader.loadImageWithRadius(binding.ivUpdateStatus, item.updateIcon)
        binding.ivMember.isGone = item.memberExpirationImage.isNullOrEmpty()
        // The badge is hidden when memberExpirationImage is null or empty, but its listener is
        // still set.
        binding.ivMember.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // The three click targets share the first and third event codes; only the last
                // code differs: 5290107 for the badge, 5290106 for "more" and 5290105 for a
                // section entry.
                ClickEventManager.upload("10529", item.id?.toString(), "5290100", "5290107")
                item.memberExpirationLink?.postLinkEvent()
            }
        })
        ImageLoader.loadImageWithRadius(binding.ivMember, item.memberExpirationImage)
        binding.timeText.text = item.moreText
        binding.llMore.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                ClickEventManager.upload("10529", item.id?.toString(), "5290100", "5290106")
                item.moreLink?.postLinkEvent()
            }
        })

        // Cleared first so a recycled holder doesn't add rows on top of an earlier item's rows. A
        // null sectionRespList leaves the row empty.
        binding.infoRow.removeAllViews()
        item.sectionRespList?.forEach { info ->
            binding.infoRow.addView(TextPairBinding.inflate(context.getLayoutInflater()).run {
                tvPrice1.text = info.prefix
                tvName.text = info.name
                tvPrice.text = info.date
                root.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        ClickEventManager.upload("10529", item.id?.toString(), "5290100", "5290105")
                        info.link?.postLinkEvent()
                    }
                })
                root
            })
        }

    }
}
