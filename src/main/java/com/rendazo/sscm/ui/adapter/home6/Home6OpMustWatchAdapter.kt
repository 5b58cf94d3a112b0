/*
 * Binds must-watch items. Each row shows the icon with a placeholder, the item name as the title
 * and its tag as the description text, and hides the divider under the last row. Unlike the pooled
 * adapters, its holders are always inflated normally.
 */
package com.rendazo.sscm.ui.adapter.home6

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.data.Home6OpContentItemData
import imageloader.ImageLoader

class Home6OpMustWatchAdapter : BaseQuickAdapter<Home6OpContentItemData, BaseViewHolder>(R.layout.item_home6_op_must_watch_content) {

    override fun convert(holder: BaseViewHolder, item: Home6OpContentItemData) {
        ImageLoader.loadImageWithPlaceholder(holder.getView<ImageView>(R.id.iv_icon), item.icon, R.drawable.icon_place_holder)
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_desc, item.tag)
        holder.setVisible(R.id.view_line, holder.adapterPosition != itemCount - 1)
    }
}
