/*
 * Binds menu entries as rows with an icon, a title and an optional count, each row followed by a
 * divider except the last.
 */
package com.rendazo.sscm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.MeMenuData
import imageloader.ImageLoader

class MeBottomMenuAdapter(res: Int) :
    BaseQuickAdapter<MeMenuData, BaseViewHolder>(res, null) {
    private val layoutRes=res
    override fun convert(holder: BaseViewHolder, item: MeMenuData) {
        val content = if (item.count == null) "" else item.count.toString()
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_content, content)
        ImageLoader.loadImageWithPlaceholder(
            holder.getView(R.id.iv_image),
            item.icon, R.drawable.default_picture2
        )
        // Hides view_line only on the final row. For example, with 4 items, position 3 has no
        // divider.
        holder.setGone(R.id.view_line, holder.adapterPosition == itemCount-1)

    }
}
